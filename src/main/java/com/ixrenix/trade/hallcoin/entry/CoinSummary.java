/*
 * Immutable coin price summary. The constructor passes low and vol through
 * CommonUtil.floorToFourDecimals, while last and high are stored as given.
 */
package com.ixrenix.trade.hallcoin.entry;

import com.ixrenix.trade.util.CommonUtil;

public class CoinSummary {

	private int id;
	private int isShare;
	private double last;
	private double high;
	private double low;
	private double vol;
	private String url;
	private int type;

	/**
	 * Argument order puts type third, before the prices, unlike the field order.
	 */
	public CoinSummary(int id, int isShare, int type, double last, double high, double low, double vol, String url) {
		this.id = id;
		this.isShare = isShare;
		this.last = last;
		this.high = high;
		this.low = CommonUtil.floorToFourDecimals(low);
		this.vol = CommonUtil.floorToFourDecimals(vol);
		this.url = url;
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public int getIsShare() {
		return isShare;
	}

	public double getLast() {
		return last;
	}

	public double getHigh() {
		return high;
	}

	public double getLow() {
		return low;
	}

	public double getVol() {
		return vol;
	}

	public String getUrl() {
		return url;
	}

}
