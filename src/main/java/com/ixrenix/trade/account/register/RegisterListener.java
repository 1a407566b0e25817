package com.ixrenix.trade.account.register;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Copies resultCode and resultMsg into a message tagged with the kind chosen in createRequest and
 * posts it to the activity's handler. Missing fields become 0 and an empty string, so they never
 * read as success 10000.
 */
class RegisterListener implements Response.Listener<JSONObject> {
    final RegisterActivity activity;
    final int what;

    RegisterListener(RegisterActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void onResponse(JSONObject response) {
        Message msg = activity.handler.obtainMessage();
        msg.what = what;
        Bundle b = new Bundle();
        b.putInt("resultCode", response.optInt("resultCode"));
        b.putString("resultMsg", response.optString("resultMsg"));
        msg.setData(b);
        activity.handler.sendMessage(msg);
    }
}
