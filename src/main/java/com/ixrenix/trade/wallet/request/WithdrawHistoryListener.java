package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.data.BankAccountItem;
import com.ixrenix.trade.wallet.model.TabStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of withdraw records to TabStore and moves its page on, then sends what 42
 * with "over" (1 = last page).
 */
class WithdrawHistoryListener implements Response.Listener<JSONObject> {

    final WithdrawApi owner;
    final Handler handler;
    final int page;

    WithdrawHistoryListener(WithdrawApi owner, Handler handler, int page) {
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
                // resultMsg: {"over":int,"list":[{status,address,amount,fees,createTime}]}
                JSONObject obj = new JSONObject(response.getString("resultMsg"));
                JSONArray list = obj.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.getJSONObject(i);
                    TabStore.getInstance().getItems().add(new BankAccountItem(json.getString("status"), json.getString("address"),
                            json.getDouble("amount"), json.getDouble("fees"), json.getString("createTime")));
                }
                TabStore.getInstance().setTabIndex(page + 1);
                bundle.putInt("over", obj.getInt("over"));
            }
            Message msg = handler.obtainMessage();
            msg.what = 42;
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
