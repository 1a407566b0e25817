/*
 * Serializable bean for one coin (id, name, short name, address), so it can travel whole in an
 * Intent extra or Bundle. Strings stay null and id stays 0 until set.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

/**
 * 币种: id, 名称, 简称, 地址
 */
public class ChargeCoinModel implements Serializable {
	private int id;
	private String name;
	private String shortname;
	private String address;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShortname() {
		return shortname;
	}

	public String getAddress() {
		return address;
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
}
