/*
 * Plain bean for one saved bank card: id, bank name, card number, holder name, address and icon,
 * each filled by its own setter. Nothing is validated. Unset strings stay null and the id stays 0,
 * so readers must handle missing values from an incomplete server entry.
 */
package com.ixrenix.trade.charge.model;

/**
 * One saved bank card of getBankList.html.
 */
public class BankListModel {
	private int id;
	private String bankname;
	private String cardnum;
	private String username;
	private String address;
	private String bankicon;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getCardnum() {
		return cardnum;
	}

	public void setCardnum(String cardnum) {
		this.cardnum = cardnum;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBankicon(String bankicon) {
		this.bankicon = bankicon;
	}
}
