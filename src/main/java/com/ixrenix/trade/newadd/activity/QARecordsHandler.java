/*
 * Updates the question records list on the main thread after each reply or error message. The
 * loading dialog is dismissed only when it exists and is showing. Message what 0 carries the
 * records result, and every other what goes to ErrorToaster with that code.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class QARecordsHandler extends Handler {
	final QARecordsAtivity activity;

	QARecordsHandler(QARecordsAtivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message message) {
		if(null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		switch(message.what) {
			case 0:{
				Bundle b = message.getData();
				if(b.getInt("resultCode")==10000){
					activity.adapter.notifyDataSetChanged();
				}else if(b.getInt("resultCode") == 10002||b.getInt("resultCode")==10005){
					SessionManager.getInstance().logout();
					ToastUtil.showToast(activity.context,""+ activity.context.getResources().getText(R.string.login_out));
				} else {
					ToastUtil.showToast(activity.context,b.getString("resultMsg"));
				}
				break;
			}
			default:
				ErrorToaster.showErrorToast(activity.context,null,message.what);
				break;
		}
		// Runs after every branch, errors included: an empty questionList shows emptyView,
		// otherwise the view is made INVISIBLE, which keeps its layout space.
		if(activity.questionList.size()<=0){
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.INVISIBLE);
		}
	}
}
