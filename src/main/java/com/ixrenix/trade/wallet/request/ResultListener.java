package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Passes resultCode and resultMsg of a reply to the handler under the given what code.
 */
class ResultListener implements Response.Listener<JSONObject> {

    final Handler handler;
    final int what;

    ResultListener(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Message msg = handler.obtainMessage();
            msg.what = what;
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", response.getInt("resultCode"));
            bundle.putString("resultMsg", response.getString("resultMsg"));
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
