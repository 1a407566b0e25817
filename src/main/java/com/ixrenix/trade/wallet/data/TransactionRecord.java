/*
 * Stores a transaction's values once, in the constructor. Only the title, amount, status and type
 * have getters.
 */
package com.ixrenix.trade.wallet.data;

public class TransactionRecord {

	private String title;
	private double amount;
	private int status;
	private String remark;
	private int type;
	private int count;
	private String orderNo;
	private String createTime;

	/**
	 * Arguments are stored by position: the second goes to amount, the third to status, the fifth
	 * to type, the sixth to count and the seventh to orderNo.
	 */
	public TransactionRecord(String title, double subtitle, int count,
			String cnyAmount, int status, int time, String fees, String createTime) {
		this.title = title;
		this.amount = subtitle;
		this.status = count;
		this.remark = cnyAmount;
		this.type = status;
		this.count = time;
		this.orderNo = fees;
		this.createTime = createTime;
	}

	public String getTitle() {
		return title;
	}

	public double getAmount() {
		return amount;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}
}
