package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.data.FinanceProduct;
import com.ixrenix.trade.wallet.model.TradeRecordStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of purchases to TradeRecordStore and keeps that page as its count, then sends
 * what 37 with "over" (1 = last page).
 */
class BalanceHistoryListener implements Response.Listener<JSONObject> {

    final BalanceApi owner;
    final Handler handler;
    final int page;

    BalanceHistoryListener(BalanceApi owner, Handler handler, int page) {
        this.owner = owner;
        this.handler = handler;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", response.getInt("resultCode"));
            bundle.putString("resultMsg", response.getString("resultMsg"));
            if (response.getInt("resultCode") == 10000) {
                JSONObject obj = new JSONObject(response.getString("resultMsg"));
                JSONArray list = obj.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.getJSONObject(i);
                    TradeRecordStore.getInstance().getItems().add(new FinanceProduct(json.getString("name"), json.getInt("days"),
                            json.getString("tag"), json.getString("subtitle"), json.getDouble("principal"), json.getDouble("income"),
                            json.getDouble("expectedIncome"), json.getBoolean("redeemable"), json.getString("startDate"),
                            json.getString("endDate"), json.getString("redeemDate")));
                }
                TradeRecordStore.getInstance().setCount(page);
                bundle.putInt("over", obj.getInt("over"));
            }
            Message msg = handler.obtainMessage();
            msg.what = 37;
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
