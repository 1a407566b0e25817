/*
 * Handles UI updates for the current-apply screen on the handler's thread. Message what 0
 * refreshes the history list, and what 1 shows warningValue in firstTextView. Codes 10002 and
 * 10005 show the server text and log the session out. Any other what goes to ErrorToaster.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class CurrentApplyHandler extends Handler {
	final CurrentApplyFragment currentApplyFragment;
	
	CurrentApplyHandler(CurrentApplyFragment currentApplyFragment) {
		this.currentApplyFragment = currentApplyFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Bundle bundle = msg.getData();
			// 10000 means success. The adapter is notified even when historyList is empty, so an
			// empty reply still redraws the list.
			if (bundle.getInt("resultCode") == 10000) {
				// The notice is only hidden here, never shown again. After a non-empty load, it
				// stays gone on later empty results.
				if (currentApplyFragment.historyList != null && currentApplyFragment.historyList.size() > 0) {
					currentApplyFragment.noticeView.setVisibility(View.GONE);
				}
				
				currentApplyFragment.adapter.notifyDataSetChanged();
			} else if (bundle.getInt("resultCode") == 10002
					|| bundle.getInt("resultCode") == 10005) {
				ToastUtil.showToast(currentApplyFragment.context, bundle.getString("resultMsg"));
				SessionManager.getInstance().logout();
			} else {
				ToastUtil.showToast(currentApplyFragment.context, bundle.getString("resultMsg"));
			}
			break;
		case 1:
			Bundle qrBundle = msg.getData();
			if (qrBundle.getInt("resultCode") == 10000) {
				// warningValue must already be set on the fragment before what 1 is posted,
				// because this case only copies it into the view.
				currentApplyFragment.firstTextView.setText(currentApplyFragment.warningValue);
				
			} else if (qrBundle.getInt("resultCode") == 10002
					|| qrBundle.getInt("resultCode") == 10005) {
				ToastUtil.showToast(currentApplyFragment.context, qrBundle.getString("resultMsg"));
				SessionManager.getInstance().logout();
			} else {
				ToastUtil.showToast(currentApplyFragment.context, qrBundle.getString("resultMsg"));
			}
			break;
		// Values other than 0 and 1 reach this branch, and msg.what itself is passed on as the
		// error code to show.
		default:
			// 默认的错误提示
			ErrorToaster.showErrorToast(currentApplyFragment.context, null, msg.what);
		}
	}
}
