/*
 * Immutable row value for BankCardAdapter: a title, a subtitle, an amount, a fee and a time. All
 * of them are set by the constructor and only read afterward.
 */
package com.ixrenix.trade.wallet.data;

public class BankAccountItem {
	private String title;
	private String subtitle;
	private double amount;
	private double fee;
	private String time;
	
	
	
	public BankAccountItem(String title, String subtitle, double amount, double fee, String time) {
		super();
		this.title = title;
		this.subtitle = subtitle;
		this.amount = amount;
		this.fee = fee;
		this.time = time;
	}
	
	public String getTitle() {
		return title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public double getAmount() {
		return amount;
	}
	public double getFee() {
		return fee;
	}
	public String getTime() {
		return time;
	}
	
	
}
