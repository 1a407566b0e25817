/*
 * Handles the two replies of the online question screen on the main thread: what 0 follows loading
 * the question types and what 1 follows submitting a question. Every message first dismisses the
 * loading indicator. In both cases 10002 or 10005 leads to logout, and any other code but 10000
 * leads to a toast of resultMsg.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class OnlineQAHandler extends Handler {
	final OnlineQAActivity activity;

	OnlineQAHandler(OnlineQAActivity onlineQAActivity) {
		this.activity=onlineQAActivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.dismissLoading();
		switch(message.what) {
			case 0: {//onResponse,获取问题类型列表
				Bundle b = message.getData();
				if(b.getInt("resultCode") == 10000) {
					// The list is read from the activity as it already stands, because the bundle
					// carries only the code; with a null or empty list the type label keeps its
					// old text.
					if(null != activity.questionTypes && !activity.questionTypes.isEmpty()) {
						// The first question type becomes the default, when the list has one.
						activity.questionId = activity.questionTypes.get(0).getId();//问题id
						activity.title = activity.questionTypes.get(0).getValue();//问题类型
						activity.tvQuestionType.setText(activity.title);
					}
				} else if(b.getInt("resultCode") == 10002||b.getInt("resultCode")==10005) {
					ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.login_out));
					SessionManager.getInstance().logout();
				} else {
					ToastUtil.showToast(activity.context, b.getString("resultMsg"));
				}
				break;
			}
			case 1: {//onResponse,提交问题信息
				Bundle b = message.getData();
				if(b.getInt("resultCode") == 10000) {
					activity.loadToast.success();
					// Submission opens the records screen but does not finish this activity, so
					// Back returns here.
					activity.intent = new Intent(activity.context, QARecordsAtivity.class);
					activity.startActivity(activity.intent);
				} else if(b.getInt("resultCode") == 10002||b.getInt("resultCode")==10005) {
					activity.loadToast.error();
					ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.login_out));
					SessionManager.getInstance().logout();
				} else {
					activity.loadToast.error();
					ToastUtil.showToast(activity.context, b.getString("resultMsg"));
				}
				break;
			}
		}
	}
}
