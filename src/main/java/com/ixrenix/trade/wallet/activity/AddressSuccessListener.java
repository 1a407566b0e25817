/*
 * Turns a JSON reply into message 0 on the activity's updateHandler. The message carries
 * resultCode and, for codes other than 10000, resultMsg, in a fresh Bundle that is also kept in
 * activity.bundle.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

class AddressSuccessListener implements Response.Listener<JSONObject> {
    final BindBankCardActivity activity;

    AddressSuccessListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Message msg = activity.updateHandler.obtainMessage();
            msg.what = 0;
            // activity.bundle is replaced on every reply, so after this runs it holds the latest
            // reply's data.
            activity.bundle = new Bundle();
            activity.bundle.putInt("resultCode", response.getInt("resultCode"));
            // For 10000 the message text is toasted here instead of going into the bundle. A
            // missing key throws, is caught below, and no message is sent.
            if (response.getInt("resultCode") == 10000) {
                String _token = response.getString("resultMsg");
                ToastUtil.showToast(activity.context, _token);

            } else {
                activity.bundle.putString("resultMsg", response.getString("resultMsg"));
            }
            msg.setData(activity.bundle);
            activity.updateHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
