/*
 * Parses the bank-list response. When resultCode is 10000, the resultMsg field holds a JSON array
 * encoded as a string, and each element becomes a BankListModel appended to the activity's banks
 * list. On any code, it then sends message 0 with the result code to the activity's handler, which
 * refreshes the adapter.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.charge.model.BankListModel;

import org.json.JSONArray;
import org.json.JSONObject;

class BankListResponseListener implements Response.Listener<JSONObject> {

    final BankListActivity activity;

    BankListResponseListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response.getInt("resultCode") == 10000) {
                // resultMsg is itself a string, so it is parsed a second time into an array; an
                // empty array adds no models but still reaches the message below.
                JSONArray array = new JSONArray(response.getString("resultMsg"));
                for (int i = 0; i < array.length(); i++) {
                    BankListModel model = new BankListModel();
                    JSONObject obj = array.getJSONObject(i);
                    model.setAddress(obj.getString("address"));
                    model.setCardnum(obj.getString("cardnum"));
                    model.setId(obj.getInt("id"));
                    model.setBankicon(obj.getString("bankicon"));
                    model.setUsername(obj.getString("username"));
                    model.setBankname(obj.getString("bankname"));
                    // Appends to the existing list; nothing here clears it first.
                    activity.banks.add(model);
                }
            }
            Message msg = activity.handler.obtainMessage();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putInt("resultCode", response.getInt("resultCode"));
            msg.setData(data);
            activity.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
