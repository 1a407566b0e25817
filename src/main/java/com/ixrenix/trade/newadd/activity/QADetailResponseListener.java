/*
 * Forwards the first detail-screen reply to the handler as what 0, copying resultCode and
 * resultMsg into the bundle without parsing the message.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class QADetailResponseListener implements Response.Listener<JSONObject> {
    final QADetailAtivity activity;

    QADetailResponseListener(QADetailAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // If either key is missing, getInt or getString throws, the catch only prints the trace,
        // and no message reaches the handler.
        try {
            Message m = activity.handler.obtainMessage();
            m.what = 0;
            Bundle b = new Bundle();
            b.putInt("resultCode", response.getInt("resultCode"));
            b.putString("resultMsg", response.getString("resultMsg"));
            m.setData(b);
            activity.handler.sendMessage(m);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
