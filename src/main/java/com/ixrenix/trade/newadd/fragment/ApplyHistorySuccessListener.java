/*
 * Parses the lever-history reply into CurrentLeverApplyModel rows appended to
 * ApplyHistoryFragment.historyList, then posts message 0 with resultCode and resultMsg to the
 * fragment's handler for the UI update. On resultCode 10000 resultMsg is a string holding a JSON
 * array, one object per row. Other codes skip parsing and only forward the code and message.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.CurrentLeverApplyModel;

import org.json.JSONArray;
import org.json.JSONObject;

class ApplyHistorySuccessListener implements Response.Listener<JSONObject> {
    final ApplyHistoryFragment fragment;
    ApplyHistorySuccessListener(ApplyHistoryFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("resultCode") == 10000) {

                // resultMsg is itself JSON text, so it is parsed a second time; e.g. a string
                // holding two objects in brackets yields two rows.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("resultMsg"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every field is required: a missing key or wrong type throws, ending the
                    // loop; rows added before it stay in the list and no message is posted.
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    CurrentLeverApplyModel leverPreApply = new CurrentLeverApplyModel();
                    leverPreApply.setFleverType(jsonObj.getString("fleverType"));
                    leverPreApply.setFpoundage(jsonObj.getDouble("fpoundage"));
                    leverPreApply.setFpoundagenum(jsonObj.getDouble("fpoundagenum"));
                    leverPreApply.setFrestrepay(jsonObj.getDouble("frestrepay"));
                    leverPreApply.setFrestrepaynum(jsonObj.getDouble("frestrepaynum"));
                    leverPreApply.setFcreateTime(jsonObj.getString("fcreateTime"));
                    leverPreApply.setFrate(jsonObj.getDouble("frate"));
                    leverPreApply.setFoperator(jsonObj.getString("foperator"));
                    // Rows are appended to whatever the list already holds; it is only replaced
                    // when the fragment's initViews creates a new one.
                    fragment.historyList.add(leverPreApply);
                }

            }

            android.os.Message msg = fragment.handler.obtainMessage();
            msg.what = 0;
            Bundle data = new Bundle();
            data.putInt("resultCode", jsonObject.getInt("resultCode"));
            data.putString("resultMsg", jsonObject.getString("resultMsg"));
            msg.setData(data);
            // The code and message are posted for every reply that reaches this point, whether or
            // not it was 10000.
            fragment.handler.sendMessage(msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
