package com.ixrenix.trade.hallcoin.entry;

import com.ixrenix.trade.util.CommonUtil;

import java.io.Serializable;

/**
 * Serializable coin row for the hall list; vol is floored to four decimals in each constructor but
 * not in setVol.
 */
public class HallCoinInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id = 0; // ID

	private String name = ""; // 全称名

	private String shortname = ""; // 简写

	private Double last = 0.0; // 实时的热度

	private Double high = 0.0; // 当日最高值

	private Double low = 0.0; // 当日最低值

	private Double vol = 0.0; // 换手率

	private Double result = 0.0; // 涨跌幅度

	/**
	 * In list data, 0 means the server sent isshare true and 1 means false.
	 */
	private int isShare = 0; // 公币

	private boolean m_isSelected = false; // 是否被选

	private String m_url = ""; // 访问串

	public HallCoinInfo() {
	}

	public HallCoinInfo(int id, String name, String shortname, Double last, Double high, Double low, Double vol,
			Double result, int isShare, String url) {
		this.id = id;
		this.name = name;
		this.shortname = shortname;
		this.last = last;
		this.high = high;
		this.low = low;
		// Floors vol, for example 1.23456789 becomes 1.2345; a null vol depends on what CommonUtil
		// does with it.
		this.vol = CommonUtil.floorToFourDecimals(vol);
		this.result = result;
		this.isShare = isShare;
		this.m_url = url;
	}

	/**
	 * Leaves isShare at 0 and the url empty.
	 */
	public HallCoinInfo(int id, String name, String shortname, Double last, Double high, Double low, Double vol,
			Double result) {
		this.id = id;
		this.name = name;
		this.shortname = shortname;
		this.last = last;
		this.high = high;
		this.low = low;
		this.vol = CommonUtil.floorToFourDecimals(vol);
		this.result = result;
	}

	/**
	 * Leaves isShare at 0.
	 */
	public HallCoinInfo(int id, String name, String shortname, Double last, Double high, Double low, Double vol,
			Double result, String url) {
		this.id = id;
		this.name = name;
		this.shortname = shortname;
		this.last = last;
		this.high = high;
		this.low = low;
		this.vol = CommonUtil.floorToFourDecimals(vol);
		this.result = result;
		this.m_url = url;
	}

	/**
	 * 当日最高值
	 * 
	 * @return High effective value
	 */
	public Double getHigh() {
		return high;
	}

	/**
	 * ID
	 * 
	 * @return id effective value
	 */
	public int getId() {
		return id;
	}

	/**
	 * 公币
	 * 
	 * @return IsShare effective value
	 */
	public int getIsShare() {
		return isShare;
	}

	/**
	 * 实时的热度
	 * 
	 * @return Last effective value
	 */
	public Double getLast() {
		return last;
	}

	/**
	 * 当日最低值
	 * 
	 * @return Low effective value
	 */
	public Double getLow() {
		return low;
	}

	/**
	 * 访问串
	 * 
	 * @return M_url effective value
	 */
	public String getM_url() {
		return m_url;
	}

	/**
	 * 全称名
	 * 
	 * @return Name effective value
	 */
	public String getName() {
		return name;
	}

	/**
	 * 涨跌幅度
	 * 
	 * @return Result effective value
	 */
	public Double getResult() {
		return result;
	}

	/**
	 * 简写
	 * 
	 * @return Shortname effective value
	 */
	public String getShortname() {
		return shortname;
	}

	/**
	 * 换手率
	 * 
	 * @return Vol effective value
	 */
	public Double getVol() {
		return vol;
	}

	/**
	 * 是否被选
	 * 
	 * @return M_isSelected effective value
	 */
	public boolean isM_isSelected() {
		return m_isSelected;
	}

	/**
	 * 当日最高值
	 * 
	 * @param high
	 *            High to set
	 */
	public void setHigh(Double high) {
		this.high = high;
	}

	/**
	 * ID
	 * 
	 * @param id
	 *            id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 公币
	 * 
	 * @param isShare
	 *            IsShare to set
	 */
	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	/**
	 * 实时的热度
	 * 
	 * @param last
	 *            Last to set
	 */
	public void setLast(Double last) {
		this.last = last;
	}

	/**
	 * 当日最低值
	 * 
	 * @param low
	 *            Low to set
	 */
	public void setLow(Double low) {
		this.low = low;
	}

	/**
	 * 是否被选
	 * 
	 * @param m_isSelected
	 *            M_isSelected to set
	 */
	public void setM_isSelected(boolean m_isSelected) {
		this.m_isSelected = m_isSelected;
	}

	/**
	 * 访问串
	 * 
	 * @param m_url
	 *            M_url to set
	 */
	public void setM_url(String m_url) {
		this.m_url = m_url;
	}

	/**
	 * 全称名
	 * 
	 * @param name
	 *            Name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 涨跌幅度
	 * 
	 * @param result
	 *            Result to set
	 */
	public void setResult(Double result) {
		this.result = result;
	}

	/**
	 * 简写
	 * 
	 * @param shortname
	 *            Shortname to set
	 */
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	/**
	 * 换手率
	 * 
	 * @param vol
	 *            Vol to set
	 */
	public void setVol(Double vol) {
		this.vol = vol;
	}

}
