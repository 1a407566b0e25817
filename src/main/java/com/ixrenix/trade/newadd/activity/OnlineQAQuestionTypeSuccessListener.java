/*
 * Handles a JSON response for OnlineQAActivity: when resultCode is 10000, the resultMsg text is
 * parsed as an array whose items each become a QuestionTypeModel appended to the activity's
 * questionTypes list; then, whatever the code, a message with what 0 and that resultCode goes to
 * the activity's handler.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.ixrenix.trade.newadd.model.QuestionTypeModel;

import org.json.JSONArray;
import org.json.JSONObject;

class OnlineQAQuestionTypeSuccessListener implements com.android.volley.Response.Listener<JSONObject> {

    final OnlineQAActivity activity;

    OnlineQAQuestionTypeSuccessListener(OnlineQAActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");
            if (resultCode == 10000) {
                // resultMsg carries the array as text, hence getString and a second parse.
                JSONArray JSON = new JSONArray(response.getString("resultMsg"));
                for (int i = 0; i < JSON.length(); i++) {
                    JSONObject contentItem = JSON.getJSONObject(i);
                    QuestionTypeModel questionTypeModel = new QuestionTypeModel();
                    questionTypeModel.setId(contentItem.getString("id"));
                    questionTypeModel.setValue(contentItem.getString("value"));
                    activity.questionTypes.add(questionTypeModel);
                }
            }
            Message message = activity.handler.obtainMessage();
            message.what = 0;

            Bundle bundle = new Bundle();

            bundle.putInt("resultCode", response.getInt("resultCode"));
            message.setData(bundle);
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
