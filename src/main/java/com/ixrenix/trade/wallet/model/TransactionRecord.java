/*
 * Immutable withdrawal row: the constructor sets all seven values once and getters read them back.
 * Fees has no getter of its own and is read only through getTitle.
 */
package com.ixrenix.trade.wallet.model;

/**
 * One CNY withdrawal record (rbmOut row).
 */
public class TransactionRecord {
	private int orderId;
	private String accountNumber;
	private double amount;
	private String bankName;
	private String createTime;
	private double fees;
	private String status;

	public TransactionRecord(int orderId, String accountNumber, double amount, String bankName, String createTime,
			double fees, String status) {
		this.orderId = orderId;
		this.accountNumber = accountNumber;
		this.amount = amount;
		this.bankName = bankName;
		this.createTime = createTime;
		this.fees = fees;
		this.status = status;
	}

	public int getOrderId() {
		return orderId;
	}

	// 标题行显示手续费
	public String getTitle() {
		// Concatenating with an empty string uses Double.toString, so fees of 2.5 show as "2.5"
		// and fees of 3 as "3.0".
		return "" + fees;
	}

	public String getStatus() {
		return status;
	}

	public double getAmount() {
		return amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getBankName() {
		return bankName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}
}
