/*
 * Drives the question detail screen in two steps on one handler. A what 0 reply comes from
 * QADetailResponseListener, and on code 10000 it clears details and queues the request built by
 * requestDetail. QADetailLoadListener then fills details and posts what 1, and case 1 redraws the
 * adapter and copies fields from the first entry. Every message, errors included, first dismisses
 * the loading indicator, and 10002 or 10005 in either step logs out.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.QuestionDetailModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

import java.util.ArrayList;

class QADetailHandler extends Handler {
    final QADetailAtivity activity;

    QADetailHandler(QADetailAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.dismissLoading();
        // There is no default case, so any other what only dismisses the loading indicator.
        switch (message.what) {
            case 0: {//onResponse,获取问答列表中某一条具体的信息
                Bundle b = message.getData();
                if (b.getInt("resultCode") == 10000) {
                    // The list is emptied before the load request, because the load listener
                    // appends to details and the adapter holds this same list.
                    activity.details.clear();
                    // The id is turned into a String by concatenation with an empty string, so a
                    // questionId of 42 becomes "42".
                    activity.addToQueue(activity.requestDetail("" + activity.questionId));
                } else if (b.getInt("resultCode") == 10002 || b.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.login_out));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                }
                break;
            }
            case 1: {//onResponse,获取问题列表中的具体问题内容
                Bundle b = message.getData();
                if (b.getInt("resultCode") == 10000) {
                    // The list is redrawn first, then the first entry supplies questionName and
                    // parentId. Null and an empty list are both checked.
                    activity.adapter.notifyDataSetChanged();
                    if (null != activity.details && !activity.details.isEmpty()) {
                        // Both values are stored as Strings: a first entry with fid 7 and ftype 3
                        // gives questionName "7" and parentId "3".
                        activity.questionName = "" + activity.details.get(0).getFid();
                        activity.parentId = "" + activity.details.get(0).getFtype();
                    }
                } else if (b.getInt("resultCode") == 10002 || b.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.login_out));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                }
                break;
            }
        }
    }
}
