package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills CoinListStore with the coin list (resultMsg: JSON array as a string), then sends what 43.
 */
class CoinTypesListener implements Response.Listener<JSONObject> {

    final WithdrawApi owner;
    final Handler handler;

    CoinTypesListener(WithdrawApi owner, Handler handler) {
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
                JSONArray array = new JSONArray(response.getString("resultMsg"));
                CoinListStore.getInstance().clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    CoinItem item = new CoinItem();
                    item.setId(json.getInt("id"));
                    item.setName(json.getString("name"));
                    item.setCode(json.getString("shortname"));
                    item.setIconPath(json.getString("url"));
                    CoinListStore.getInstance().getItems().add(item);
                }
            }
            Message msg = handler.obtainMessage();
            msg.what = 43;
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
