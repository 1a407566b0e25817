/*
 * Turns a Volley JSON response into a what-0 message on the fragment's mainHandler, copying
 * resultCode into the data bundle.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

class RmbCashSuccessListener implements Response.Listener<JSONObject> {

    final RmbCashFragment fragment;

    RmbCashSuccessListener(RmbCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            Message msg = fragment.mainHandler.obtainMessage();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", jsonObject.getInt("resultCode"));
            // On 10000, resultMsg is toasted here and left out of the bundle, so the receiver gets
            // no message text; on any other code it is passed along.
            if (jsonObject.getInt("resultCode") == 10000) {
                String rong = jsonObject.getString("resultMsg");
                ToastUtil.showToast(fragment.context, rong);
            } else {
                bundle.putString("resultMsg", jsonObject.getString("resultMsg"));
            }
            msg.setData(bundle);
            fragment.mainHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
