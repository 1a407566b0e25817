/*
 * Serializable bean for one coin charge record: amount and fees as doubles, plus creation time,
 * last update time, a virtual address and a status as strings. Accessors store and return values
 * unchanged; the doubles start at zero and the strings at null.
 */
package com.ixrenix.trade.wallet.model;

import java.io.Serializable;

public class ChargeCoinModel implements Serializable {

    private double amount;
    private String createTime;
    private double fees;
    /**
     * Times are plain strings, so this class does no date parsing or ordering.
     */
    private String lastUpdateTime;
    private String rechargeVirtualAddress;
    private String status;

    public double getAmount() {
        return this.amount;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public double getFees() {
        return this.fees;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getRechargeVirtualAddress() {
        return this.rechargeVirtualAddress;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setRechargeVirtualAddress(String rechargeVirtualAddress) {
        this.rechargeVirtualAddress = rechargeVirtualAddress;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
