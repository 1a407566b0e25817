/*
 * Posts the verification reply to the handler as what 0. When PagedListStore stands at page 1 it
 * is cleared first. resultMsg is copied only for codes other than 10000, which covers every branch
 * where ToRealHandler reads it.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.PagedListStore;

import org.json.JSONObject;

class ToRealResponseListener implements Response.Listener<JSONObject> {
    final ToRealActivity activity;

    ToRealResponseListener(ToRealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing resultCode, or a missing resultMsg on a code other than 10000, throws into the
        // catch and no message is posted.
        try {
            if (PagedListStore.getInstance().getPage() == 1) {
                PagedListStore.getInstance().clear();
            }
            Message m = activity.handler.obtainMessage();
            m.what = 0;
            Bundle b = new Bundle();
            b.putInt("resultCode",response.getInt("resultCode"));
            if(response.getInt("resultCode")!=10000){
                b.putString("resultMsg",response.getString("resultMsg"));
            }
            m.setData(b);
            activity.handler.sendMessage(m);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
