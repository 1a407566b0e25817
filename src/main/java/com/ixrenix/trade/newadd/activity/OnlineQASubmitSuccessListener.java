/*
 * Handles the submission response for OnlineQAActivity: on resultCode 10000 it toasts the server's
 * resultMsg and finishes the activity, and for any parsed code it then sends the activity's
 * handler a message with what 1 carrying that resultCode; a JSON failure only prints the stack
 * trace.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

class OnlineQASubmitSuccessListener implements com.android.volley.Response.Listener<JSONObject> {

    final OnlineQAActivity activity;

    OnlineQASubmitSuccessListener(OnlineQAActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");
            if (resultCode == 10000) {
                String resultMsg = response.getString("resultMsg");
                ToastUtil.showToast(activity.context, resultMsg);
                // finish only schedules the teardown, so the handler message below is still sent.
                activity.finish();
            }

            Message message = activity.handler.obtainMessage();
            message.what = 1;

            Bundle bundle = new Bundle();

            bundle.putInt("resultCode", response.getInt("resultCode"));
            message.setData(bundle);
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
