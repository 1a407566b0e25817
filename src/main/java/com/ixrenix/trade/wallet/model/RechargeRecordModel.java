/*
 * Serializable record behind each RechargeRecordAdapter row: amount, bank name, status and time as
 * strings, and an int order id. The accessors store values as given, and the adapter prefixes most
 * fields with an empty string, so a null there shows as the text null.
 */
package com.ixrenix.trade.wallet.model;

import java.io.Serializable;

public class RechargeRecordModel implements Serializable {
    private String amount;
    private String bankName;
    private int orderid;
    private String statu;
    private String time;

    public String getAmount() {
        return this.amount;
    }

    public String getBankName() {
        return this.bankName;
    }

    public int getOrderid() {
        return this.orderid;
    }

    public String getStatu() {
        return this.statu;
    }

    public String getTime() {
        return this.time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
