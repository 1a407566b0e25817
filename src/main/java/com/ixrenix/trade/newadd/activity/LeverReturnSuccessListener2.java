/*
 * Volley success callback that copies resultCode and resultMsg from the JSON reply into a Bundle
 * and posts it as message 0 to LeverReturnActivity's handler, which decides what the code means.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class LeverReturnSuccessListener2 implements Response.Listener<JSONObject> {
    final LeverReturnActivity activity;
    LeverReturnSuccessListener2(LeverReturnActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            android.os.Message msg = activity.handler.obtainMessage();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putInt("resultCode", jsonObject.getInt("resultCode"));
            data.putString("resultMsg", jsonObject.getString("resultMsg"));

            msg.setData(data);
            activity.handler.sendMessage(msg);

        } catch (Exception e) {
            // A reply missing either key throws in the JSON getter; the trace is printed and no
            // message reaches the handler.
            e.printStackTrace();
        }
    }

}
