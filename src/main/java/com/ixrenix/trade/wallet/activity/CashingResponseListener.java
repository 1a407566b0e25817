/*
 * Turns a JSON response for CashingActivity into a what=0 message for its infoHandler. The message
 * carries resultCode, and also resultMsg when the code is not 10000.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

class CashingResponseListener implements Response.Listener<JSONObject> {
    final CashingActivity activity;
    CashingResponseListener(CashingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
            android.os.Message message = activity.infoHandler.obtainMessage();
            message.what = 0;
            Bundle infoData = new Bundle();
            infoData.putInt("resultCode", response.getInt("resultCode"));
            // On 10000, resultMsg is toasted here directly and left out of the bundle, so the
            // handler receives only the code.
            if (response.getInt("resultCode") == 10000) {
                String listjsonData = response.getString("resultMsg");
                ToastUtil.showToast(activity.context, listjsonData);
            } else {
                infoData.putString("resultMsg", response.getString("resultMsg"));
            }
            message.setData(infoData);
            activity.infoHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
