/*
 * Loads the list of coins for the wallet address screen. On code 10000 each element of the JSON
 * array inside the resultMsg string becomes a ChargeCoinModel with id, name and shortname,
 * appended to coinList. WalletAddressHandler then reads the list on what 1, which is posted for
 * every code.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;

import org.json.JSONArray;
import org.json.JSONObject;

class WalletAddressCoinsListener implements Response.Listener<JSONObject> {
    final WalletAddressActivity activity;

    WalletAddressCoinsListener(WalletAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("resultCode") == 10000) {
                JSONArray array = new JSONArray(response.getString("resultMsg"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    ChargeCoinModel t = new ChargeCoinModel();
                    t.setId(jo.getInt("id"));
                    t.setName(jo.getString("name"));
                    t.setShortname(jo.getString("shortname"));
                    activity.coinList.add(t);
                }
            }
            Message m = activity.handler.obtainMessage();
            m.what = 1;
            Bundle b = new Bundle();
            b.putInt("resultCode",response.getInt("resultCode"));
            m.setData(b);
            activity.handler.sendMessage(m);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
