/*
 * Holds five balance figures with no setters. The no-argument constructor sets them all to zero,
 * and the other constructor sets them once from its arguments in order.
 */
package com.ixrenix.trade.wallet.data;

public class AssetSummary {
	private double totalBalance;
	private double lockedBalance;
	private double availableBalance;

	private double frozenBalance;
	private double pendingBalance;

	private boolean loaded = false;

	public AssetSummary(){
		this.totalBalance = 0;
		this.lockedBalance = 0;
		this.availableBalance = 0;

		this.frozenBalance=0;
		this.pendingBalance=0;
	}

	public AssetSummary(double totalBalance, double lockedBalance, double availableBalance,double frozenBalance,double pendingBalance) {
		this.totalBalance = totalBalance;
		this.lockedBalance = lockedBalance;
		this.availableBalance = availableBalance;

		this.frozenBalance = frozenBalance;
		this.pendingBalance = pendingBalance;
	}

	public double getAvailableBalance() {
		return availableBalance;
	}

	public double getFrozenBalance(){
		return frozenBalance;
	}

	/**
	 * Returns totalBalance, the first constructor argument.
	 */
	public double getMoney() {
		return totalBalance;
	}

	public double getLockedMoney() {
		return lockedBalance;
	}

	/**
	 * Returns pendingBalance, the fifth constructor argument.
	 */
	public double getTotalMoney() {
		return pendingBalance;
	}
}
