package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

/**
 * Ends the submit progress and, on success, opens the records screen after a delay.
 */
class SubmitRemittanceHandler extends Handler {
	final SubmitRemittanceActivity submitRemittanceActivity;

	SubmitRemittanceHandler(SubmitRemittanceActivity submitRemittanceActivity) {
		this.submitRemittanceActivity = submitRemittanceActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {// 提示提交信息接口返回值msg, 提示语
			Bundle bd = msg.getData();
			if (bd.getInt("resultCode") == 10000) {
				// On success loadToast.success() ends the progress toast. One second later the navigate runnable
				// runs.
				submitRemittanceActivity.loadToast.success();
				new Handler().postDelayed(new SubmitRemittanceNavigateRunnable(this), 1000);
			} else if (bd.getInt("resultCode") == 10002
					|| bd.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				ToastUtil.showToast(submitRemittanceActivity.context,
						""
								+ submitRemittanceActivity.getResources().getText(
										R.string.relogin));
			} else {
				submitRemittanceActivity.loadToast.error();
				ToastUtil.showToast(submitRemittanceActivity.context, bd.getString("resultMsg"));
			}
			break;
		}
		default:
			// Any other message code ends the progress toast with error() and shows the error.
			submitRemittanceActivity.loadToast.error();
			ErrorToaster.showErrorToast(submitRemittanceActivity.context, null, msg.what);
			break;
		}
	}
}
