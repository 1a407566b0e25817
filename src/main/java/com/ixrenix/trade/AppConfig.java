package com.ixrenix.trade;

/**
 * Process-wide settings kept in static fields; any screen can read or change them, and the values
 * last until the process ends.
 */
public class AppConfig {

	/** 币种列表刷新速度*/
	public static int rowLimit=15;
	
	/** 行情每页数据量*/
	public static int pageSize=5;
	
	/**  版本检测   0 主动  1 被动*/
	public static int versionChecked=0;
	
	/**  语言选择*/
	public static int languageChoice=-1;
}
