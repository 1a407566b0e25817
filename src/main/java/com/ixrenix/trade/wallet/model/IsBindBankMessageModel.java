/*
 * Serializable bean of a bound bank account: an address, bank name and number, an int bank type
 * and a payee string, each with a plain getter and setter. Nothing is validated; the strings start
 * null and the bank type zero until set.
 */
package com.ixrenix.trade.wallet.model;

import java.io.Serializable;

public class IsBindBankMessageModel implements Serializable {
    private String address;
    private String bankName;
    private String bankNumber;
    private int bankType;
    private String payMaster;

    public String getAddress() {
        return this.address;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankNumber() {
        return this.bankNumber;
    }

    public int getBankType() {
        return this.bankType;
    }

    public String getPayMaster() {
        return this.payMaster;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setPayMaster(String payMaster) {
        this.payMaster = payMaster;
    }
}
