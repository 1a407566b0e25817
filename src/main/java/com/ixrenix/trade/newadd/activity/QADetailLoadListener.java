package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.QuestionDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the detail array into activity.details, then always sends message 1 with the result code.
 */
class QADetailLoadListener implements Response.Listener<JSONObject> {
    final QADetailAtivity activity;

    QADetailLoadListener(QADetailAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // resultMsg holds a JSON array as a string. It is parsed before the code is checked,
            // so a non-array message on failure throws; the handler hears of it after the catch.
            JSONArray array = new JSONArray(response.getString("resultMsg"));
            // The loop body runs only while resultCode is 10000.
            for (int i = 0; response.getInt("resultCode") == 10000 && i < array.length(); i++) {
                JSONObject jo = (JSONObject) array.get(i);
                QuestionDetailModel t = new QuestionDetailModel();
                t.setFid(jo.getInt("fid"));  //问答编号
                t.setFtype(jo.getInt("ftype"));    //问答类型ID
                t.setFtype_s(jo.getString("ftype_s")); //问答类型名字
                t.setFstatus(jo.getInt("fstatus"));    //状态ID
                t.setFstatus_s(jo.getString("fstatus_s"));   //状态名字
                t.setFdesc(jo.getString("fdesc"));   //问题描述
                t.setFcreateTime(jo.getString("fcreateTime")); //创建时间
                t.setFtelephone(jo.getString("ftelephone"));   //联系方式
                t.setfSolveTime(jo.getString("fSolveTime"));   //回答时间
                t.setFanswer(jo.getString("fanswer"));          //回答内容
                t.setFisAnswer(jo.getInt("fisAnswer"));
                // details must already exist; the handler creates it before this request is made.
                activity.details.add(t);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Message m = activity.handler.obtainMessage();
        m.what = 1;
        Bundle b = new Bundle();
        b.putInt("resultCode", response.optInt("resultCode"));
        m.setData(b);
        activity.handler.sendMessage(m);
    }
}
