package com.ixrenix.trade.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Passes resultCode and resultMsg of a reply to the handler under the given what code; a listener
 * that keeps a successful reply's data does so in onSuccess before the message goes out.
 */
public class ResultListener implements Response.Listener<JSONObject> {

    final Handler handler;
    final int what;

    public ResultListener(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Bundle bundle = new Bundle();
            // getInt and getString throw when a field is missing. Then nothing is sent and the
            // stack trace is printed.
            bundle.putInt("resultCode", response.getInt("resultCode"));
            bundle.putString("resultMsg", response.getString("resultMsg"));
            // onSuccess may add to the bundle before it goes out. If onSuccess throws, the message
            // is not sent.
            if (response.getInt("resultCode") == 10000) {
                onSuccess(response.getString("resultMsg"), bundle);
            }
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Override this to keep data from a 10000 reply; the default does nothing.
     */
    protected void onSuccess(String resultMsg, Bundle bundle) throws Exception {
    }
}
