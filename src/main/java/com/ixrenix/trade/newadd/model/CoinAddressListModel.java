/*
 * Mutable bean for one withdrawal address entry: id, coin name, short name, address and remark,
 * each set separately. It is not Serializable, so it cannot go into an extra the way
 * ChargeCoinModel can.
 */
package com.ixrenix.trade.newadd.model;

/**
 * 提现地址: id, 币种名称, 简称, 地址, 备注
 */
public class CoinAddressListModel {
	private int id;
	private String name;
	private String shortname;
	private String address;
	private String remark;

	public int getId() {
		return id;
	}

	public String getAddress() {
		return address;
	}

	public String getRemark() {
		return remark;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
