/*
 * Holds the base URL and currency type of the selected station in a lazily created singleton.
 * API_HOST is read from the trade.server system property when the class loads. resetBaseUrl
 * switches station, and getUrl prefixes paths with the current base.
 */
package com.ixrenix.trade.util;

/**
 * 服务器地址: 由设置 trade.server 给出 (默认本机), 国内站 /cn, 国际站 /en
 */
public class ServerConfig {

	public static final String APP_KEY = "com.ixrenix.trade";

	/** 图片等资源的主机 */
	public static String API_HOST = System.getProperty("trade.server", "http://localhost:8999");

	private static ServerConfig instance;

	/** 0 国内站(CNY), 1 国际站(USD) */
	private int currencyType;
	private String baseUrl;

	private ServerConfig() {
		// Starts on station 0, so the base is API_HOST plus "/cn" and the currency CNY until
		// resetBaseUrl is called.
		resetBaseUrl(0);
	}

	public static synchronized ServerConfig getInstance() {
		if (instance == null) {
			instance = new ServerConfig();
		}
		return instance;
	}

	/** 某站点的地址 */
	public static String stationUrl(int station) {
		// Only 1 selects "/en"; any other number maps to "/cn".
		return API_HOST + (station == 1 ? "/en" : "/cn");
	}

	public void resetBaseUrl(int station) {
		currencyType = station;
		// currencyType keeps the raw station number, so it and the base URL always change
		// together.
		baseUrl = stationUrl(station);
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getUrl(String path) {
		// Plain concatenation, so the path must start with '/': base H/cn and path
		// /app/v1/x.html?q give H/cn/app/v1/x.html?q.
		return baseUrl + path;
	}

	public int getCurrencyType() {
		return currencyType;
	}
}
