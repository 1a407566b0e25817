/*
 * Parses one history page into FinanceProduct objects and appends them to the shared
 * TradeRecordStore list. The list is never cleared here, so requesting the same page twice lists
 * its purchases twice.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.util.ResultListener;
import com.ixrenix.trade.wallet.data.FinanceProduct;
import com.ixrenix.trade.wallet.model.TradeRecordStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of purchases to TradeRecordStore and keeps that page as its count, then sends
 * what 37 with "over" (1 = last page).
 */
class BalanceHistoryListener extends ResultListener {

    final BalanceApi owner;
    final int page;

    BalanceHistoryListener(BalanceApi owner, Handler handler, int page) {
        super(handler, 37);
        this.owner = owner;
        this.page = page;
    }

    @Override
    protected void onSuccess(String resultMsg, Bundle bundle) throws Exception {
        JSONObject obj = new JSONObject(resultMsg);
        // A missing list or field throws a JSONException out of onSuccess; entries parsed before
        // the failing one stay appended.
        JSONArray list = obj.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.getJSONObject(i);
            TradeRecordStore.getInstance().getItems().add(new FinanceProduct(json.getString("name"), json.getInt("days"),
                    json.getString("tag"), json.getString("subtitle"), json.getDouble("principal"), json.getDouble("income"),
                    json.getDouble("expectedIncome"), json.getBoolean("redeemable"), json.getString("startDate"),
                    json.getString("endDate"), json.getString("redeemDate")));
        }
        // The count becomes the page just loaded, not the number of items: the reply to page 3
        // sets it to 3.
        TradeRecordStore.getInstance().setCount(page);
        bundle.putInt("over", obj.getInt("over"));
    }
}
