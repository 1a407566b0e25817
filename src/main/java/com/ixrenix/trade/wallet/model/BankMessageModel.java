/*
 * Serializable bean of bank transfer details: bank address, bank name and number, owner name,
 * money as a string, and trade and user ids. Every field has a plain getter and setter with no
 * validation, so strings may be null and ints stay zero until set.
 */
package com.ixrenix.trade.wallet.model;

import java.io.Serializable;

public class BankMessageModel implements Serializable {
    private String fbankAddress;
    private String fbankName;
    private String fbankNumber;
    private String fownerName;
    /**
     * Money is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String money;
    private int tradeId;
    private int userId;

    public String getFbankAddress() {
        return this.fbankAddress;
    }

    public String getFbankName() {
        return this.fbankName;
    }

    public String getFbankNumber() {
        return this.fbankNumber;
    }

    public String getFownerName() {
        return this.fownerName;
    }

    public String getMoney() {
        return this.money;
    }

    public int getTradeId() {
        return this.tradeId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setFbankAddress(String fbankAddress) {
        this.fbankAddress = fbankAddress;
    }

    public void setFbankName(String fbankName) {
        this.fbankName = fbankName;
    }

    public void setFbankNumber(String fbankNumber) {
        this.fbankNumber = fbankNumber;
    }

    public void setFownerName(String fownerName) {
        this.fownerName = fownerName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
