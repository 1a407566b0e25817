/*
 * Parses the current-application reply into CurrentLeverApplyModel rows appended to
 * CurrentApplyFragment.historyList, then posts message 0 with resultCode and resultMsg to the
 * fragment's handler. It reads the same fields as the history parser plus fid, frepay and
 * frepaynum. Parsing happens only on resultCode 10000, where resultMsg holds JSON array text.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.CurrentLeverApplyModel;

import org.json.JSONArray;
import org.json.JSONObject;

class CurrentApplySuccessListener implements Response.Listener<JSONObject> {
    final CurrentApplyFragment fragment;

    CurrentApplySuccessListener(CurrentApplyFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("resultCode") == 10000) {

                // e.g. a resultMsg of an empty array yields no rows and still posts message 0 with
                // code 10000.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("resultMsg"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    CurrentLeverApplyModel leverPreApply = new CurrentLeverApplyModel();
                    leverPreApply.setFleverType(jsonObj.getString("fleverType"));
                    // fid must be a number or numeric string; getInt throws otherwise, and the
                    // rest of the reply is abandoned without a message.
                    leverPreApply.setFid(jsonObj.getInt("fid"));
                    leverPreApply.setFpoundage(jsonObj.getDouble("fpoundage"));
                    leverPreApply.setFpoundagenum(jsonObj.getDouble("fpoundagenum"));
                    leverPreApply.setFrestrepay(jsonObj.getDouble("frestrepay"));
                    leverPreApply.setFrestrepaynum(jsonObj.getDouble("frestrepaynum"));
                    leverPreApply.setFcreateTime(jsonObj.getString("fcreateTime"));
                    leverPreApply.setFrate(jsonObj.getDouble("frate"));
                    leverPreApply.setFoperator(jsonObj.getString("foperator"));
                    // frepay is read as a string, while frepaynum is read as a double.
                    leverPreApply.setFrepay(jsonObj.getString("frepay"));
                    leverPreApply.setFrepaynum(jsonObj.getDouble("frepaynum"));
                    // Appending relies on createDetailRequest having cleared the list when this
                    // request was built.
                    fragment.historyList.add(leverPreApply);
                }

            }

            // The code and message are posted for every parsed reply, so the handler also sees
            // codes other than 10000; only an exception skips the post.
            android.os.Message msg = fragment.handler.obtainMessage();
            msg.what = 0;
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
