/*
 * Mutable wallet values that default to zero and an empty address. WalletStore keeps one shared
 * instance of this class.
 */
package com.ixrenix.trade.wallet.data;

public class WalletInfo {
	private double balance = 0;
	private double frozenBalance = 0;
	private String walletAddress = "";
	private double rate = 0;
	
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public void setWalletAddress(String walletAddress) {
		this.walletAddress = walletAddress;
	}
	public double getFrozenBalance() {
		return frozenBalance;
	}
	public void setFrozenBalance(double frozenBalance) {
		this.frozenBalance = frozenBalance;
	}
	public String getWalletAddress() {
		return walletAddress;
	}
	/**
	 * InputDialogBuilder shows this rate with four decimals in the amount hint, so set it before
	 * the dialog is created.
	 */
	public void setRate(double rate) {
		this.rate = rate;
	}
	public double getRate() {
		return rate;
	}
	
	
}
