/*
 * Turns one page of withdraw records into BankAccountItem objects and appends them to the shared
 * TabStore list. The list is not cleared here, so the caller decides when a fresh history starts.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.util.ResultListener;
import com.ixrenix.trade.wallet.data.BankAccountItem;
import com.ixrenix.trade.wallet.model.TabStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of withdraw records to TabStore and moves its page on, then sends what 42
 * with "over" (1 = last page).
 */
class WithdrawHistoryListener extends ResultListener {

    final WithdrawApi owner;
    final int page;

    WithdrawHistoryListener(WithdrawApi owner, Handler handler, int page) {
        super(handler, 42);
        this.owner = owner;
        this.page = page;
    }

    @Override
    protected void onSuccess(String resultMsg, Bundle bundle) throws Exception {
        // resultMsg: {"over":int,"list":[{status,address,amount,fees,createTime}]}
        JSONObject obj = new JSONObject(resultMsg);
        JSONArray list = obj.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.getJSONObject(i);
            // The constructor takes status, address, amount, fees and createTime, in that order.
            TabStore.getInstance().getItems().add(new BankAccountItem(json.getString("status"), json.getString("address"),
                    json.getDouble("amount"), json.getDouble("fees"), json.getString("createTime")));
        }
        // Stores the page after the one just loaded, so the reply to page 1 leaves 2.
        // BalanceHistoryListener, by contrast, stores the page itself.
        TabStore.getInstance().setTabIndex(page + 1);
        bundle.putInt("over", obj.getInt("over"));
    }
}
