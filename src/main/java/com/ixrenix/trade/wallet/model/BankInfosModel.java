package com.ixrenix.trade.wallet.model;

import java.io.Serializable;

/**
 * A receiving bank of the recharge and bank-card screens; travels in an Intent, hence Serializable.
 */
public class BankInfosModel implements Serializable {
    /**
     * Both fields are serializable types, so the whole object can go into an Intent extra.
     */
    private int id;
    private String bankName;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
