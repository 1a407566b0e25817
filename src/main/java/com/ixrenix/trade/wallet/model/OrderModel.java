/*
 * Immutable order entry built in one constructor call and read through getters.
 * WithdrawClickListener passes its id to the withdrawal screen.
 */
package com.ixrenix.trade.wallet.model;

import com.ixrenix.trade.util.CommonUtil;

public class OrderModel {
    private int id;
    private String name;
    private String code;
    private double price;
    private double total;
    private double fee;
    private double rate;
    private String note;
    public OrderModel(int id, String name, String code, double price, double total, double fee, double rate,String note){
        this.id = id;
        this.name = name;
        this.code = code;
        // Price and total are stored after passing through CommonUtil.floorToFourDecimals. Fee and
        // rate are kept as given, so their getters return them unrounded.
        this.price = CommonUtil.floorToFourDecimals(price);
        this.total = CommonUtil.floorToFourDecimals(total);
        this.fee = fee;
        this.rate = rate;
        this.note = note;
    }

    public String getNote(){return this.note;}
    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }

    public double getPrice() {
        return this.price;
    }

    public double getTotal() {
        return this.total;
    }

    public double getFee() {
        return this.fee;
    }

    public double getRate() {
        return this.rate;
    }
}
