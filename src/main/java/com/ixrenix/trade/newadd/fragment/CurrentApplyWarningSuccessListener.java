/*
 * Reads the warning reply for CurrentApplyFragment. On resultCode 10000 it parses resultMsg as a
 * JSON object and stores its warningValue string in the fragment. It then posts message 1 with the
 * code and message to the fragment's handler.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class CurrentApplyWarningSuccessListener implements Response.Listener<JSONObject> {
    final CurrentApplyFragment fragment;

    CurrentApplyWarningSuccessListener(CurrentApplyFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("resultCode") == 10000) {
                // resultMsg holds JSON object text; e.g. an object whose warningValue is 1.2
                // stores the text 1.2, since getString converts a number to a string.
                JSONObject jsonObj = new JSONObject(jsonObject.getString("resultMsg"));
                fragment.warningValue = jsonObj.getString("warningValue");
            }

            android.os.Message msg = fragment.handler.obtainMessage();
            // The what value 1 tells the handler this is the warning reply; the detail reply uses
            // 0.
            msg.what = 1;
            Bundle data = new Bundle();
            data.putInt("resultCode", jsonObject.getInt("resultCode"));
            data.putString("resultMsg", jsonObject.getString("resultMsg"));
            msg.setData(data);
            fragment.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
