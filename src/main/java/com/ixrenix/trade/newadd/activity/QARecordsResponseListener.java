/*
 * Parses the question records reply and hands the outcome to the records handler. On code 10000
 * the JSON array inside the resultMsg string becomes QuestionRecordModel items appended to
 * questionList, which the handler shows through its adapter. Any other code skips parsing, and
 * either way a what 0 message carries only resultCode.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.QuestionRecordModel;

import org.json.JSONArray;
import org.json.JSONObject;

class QARecordsResponseListener implements Response.Listener<JSONObject> {
    final QARecordsAtivity activity;

    QARecordsResponseListener(QARecordsAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if(response.getInt("resultCode")==10000){
                JSONArray array = new JSONArray(response.getString("resultMsg"));
                // Items are only appended here, so a second 10000 reply with three records after
                // one with two leaves five in the list.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    QuestionRecordModel t = new QuestionRecordModel();
                    t.setFid(jo.getInt("fid"));                  //问答编号
                    t.setFtype(jo.getInt("ftype"));                 //问答类型ID
                    t.setFtype_s(jo.getString("ftype_s"));             //问答类型名字
                    t.setFdesc(jo.getString("fdesc"));                //问题描述
                    t.setFcreateTime(jo.getString("fcreateTime"));           //创建时间
                    t.setFstatus(jo.getInt("fstatus"));                 //状态ID
                    t.setFstatus_s(jo.getString("fstatus_s"));           //状态名字
                    activity.questionList.add(t);
                }
            }
            Message m = activity.handler.obtainMessage();
            m.what = 0;
            Bundle b = new Bundle();
            b.putInt("resultCode",response.getInt("resultCode"));
            m.setData(b);
            activity.handler.sendMessage(m);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
