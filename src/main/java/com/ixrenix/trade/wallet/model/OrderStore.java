/*
 * Process-wide holder of the order list plus income and expense totals, created on the first
 * getInstance call. Callers set the totals directly; they are not worked out from the orders.
 * clear sets both totals to zero and empties the list, which getOrders returns live.
 */
package com.ixrenix.trade.wallet.model;

import com.ixrenix.trade.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class OrderStore {
    private static OrderStore instance;
    private List<OrderModel> orders;
    private double totalExpense;
    private double totalIncome;

    private OrderStore() {
        this.totalIncome = 0.0d;
        this.totalExpense = 0.0d;
        this.orders = new ArrayList();
    }

    public static OrderStore getInstance() {
        if (instance == null) {
            instance = new OrderStore();
        }
        return instance;
    }

    public void setTotalIncome(double value) {
        this.totalIncome = value;
    }

    public void addOrder(OrderModel item) {
        this.orders.add(item);
        // Logs the list size after each add, so the third add logs 3.
        DebugLog.logDebug("property size : ", "" + this.orders.size()  );
    }

    public void clear() {
        this.totalIncome = 0.0d;
        this.totalExpense = 0.0d;
        this.orders.clear();
    }

    public void setTotalExpense(double value) {
        this.totalExpense = value;
    }

    public double getTotalIncome() {
        return this.totalIncome;
    }

    public double getTotalExpense() {
        return this.totalExpense;
    }

    public List<OrderModel> getOrders() {
        return this.orders;
    }
}
