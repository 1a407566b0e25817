package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.data.TransactionRecord;
import com.ixrenix.trade.wallet.data.WalletInfo;
import com.ixrenix.trade.wallet.model.WalletStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Puts the wallet figures and the product list into WalletStore, then sends what 35.
 */
class BalanceIndexListener implements Response.Listener<JSONObject> {

    final BalanceApi owner;
    final Handler handler;

    BalanceIndexListener(BalanceApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", response.getInt("resultCode"));
            bundle.putString("resultMsg", response.getString("resultMsg"));
            if (response.getInt("resultCode") == 10000) {
                // resultMsg: {"balance","frozen","unit","rate","list":[{id,name,rate,days}]}
                JSONObject obj = new JSONObject(response.getString("resultMsg"));
                WalletInfo info = WalletStore.getInstance().getWalletInfo();
                info.setBalance(obj.getDouble("balance"));
                info.setFrozenBalance(obj.getDouble("frozen"));
                info.setWalletAddress(obj.getString("unit"));
                info.setRate(obj.getDouble("rate"));
                JSONArray list = obj.getJSONArray("list");
                WalletStore.getInstance().clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject json = list.getJSONObject(i);
                    // The constructor stores its 3rd argument as status (product id) and its 5th as type (days).
                    WalletStore.getInstance().getItems().add(new TransactionRecord(json.getString("name"), json.getDouble("rate"),
                            json.getInt("id"), "", json.getInt("days"), 0, "", ""));
                }
            }
            Message msg = handler.obtainMessage();
            msg.what = 35;
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
