/*
 * Holds lever amounts as Strings. LeverInfoListener fills them from the reply, and
 * LeverApplyHandler parses them with Double.parseDouble for display.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

public class LeverMsgModel implements Serializable {
	// 可用
	private String asset;
	// 最多可借
	private String canborrow;
	// 总资产折合
	private String totalasset;
	// 已借
	private String totalborrow;
	
	/**
	 * asset is stored by LeverInfoListener but is not one of the three amounts LeverApplyHandler
	 * shows.
	 */
	public String getAsset() {
		return asset;
	}
	
	public String getCanborrow() {
		return canborrow;
	}
	
	public String getTotalasset() {
		return totalasset;
	}
	
	public String getTotalborrow() {
		return totalborrow;
	}
	
	public void setAsset(String asset) {
		this.asset = asset;
	}
	
	public void setCanborrow(String canborrow) {
		this.canborrow = canborrow;
	}
	
	public void setTotalasset(String totalasset) {
		this.totalasset = totalasset;
	}
	
	public void setTotalborrow(String totalborrow) {
		this.totalborrow = totalborrow;
	}
}
