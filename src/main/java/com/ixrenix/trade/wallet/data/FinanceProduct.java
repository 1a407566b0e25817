/*
 * Immutable record of one purchase: the constructor sets every field once and only getters follow,
 * so a changed value needs a new object. BalanceHistoryListener builds one per entry of a history
 * reply, passing the values in the constructor's argument order.
 */
package com.ixrenix.trade.wallet.data;

/**
 * One purchased wealth product as shown in the purchase records.
 */
public class FinanceProduct {
	private String productName;
	private int days;
	private String tag;
	private String subtitle;
	private double principal;
	private double income;
	private double expectedIncome;
	private boolean redeemable;
	/**
	 * The three dates stay as the strings the server sent; nothing here parses or checks them, so
	 * their format is whatever the reply carried.
	 */
	private String startDate;
	private String endDate;
	private String redeemDate;

	public FinanceProduct(String productName, int days, String tag, String subtitle, double principal, double income,
			double expectedIncome, boolean redeemable, String startDate, String endDate, String redeemDate) {
		this.productName = productName;
		this.days = days;
		this.tag = tag;
		this.subtitle = subtitle;
		this.principal = principal;
		this.income = income;
		this.expectedIncome = expectedIncome;
		this.redeemable = redeemable;
		this.startDate = startDate;
		this.endDate = endDate;
		this.redeemDate = redeemDate;
	}

	public String getProductName() {
		return productName;
	}

	public int getDays() {
		return days;
	}

	public String getTag() {
		return tag;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public double getPrincipal() {
		return principal;
	}

	public double getIncome() {
		return income;
	}

	public double getExpectedIncome() {
		return expectedIncome;
	}

	public boolean isRedeemable() {
		return redeemable;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getRedeemDate() {
		return redeemDate;
	}
}
