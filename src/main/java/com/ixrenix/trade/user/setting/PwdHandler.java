/*
 * Handles the outcome of a password request on the handler's thread. It always hides the loading
 * dialog first. It then acts on message what 0, which carries resultCode and resultMsg from
 * PwdResponseListener; any other what code becomes an error toast.
 */
package com.ixrenix.trade.user.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class PwdHandler extends Handler {
	final UserMPwdActivity activity;

	PwdHandler(UserMPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissLoading();
		switch (msg.what) {
		case 0:
			Bundle b = msg.getData();
			if (b.getInt("resultCode") == 10000) {
				// 交易密码已设置
				if (activity.type != 0) {
					SessionManager.getInstance().getUserInfo().setTradePwdStatus(1);
				}
				ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.text_setting_sucess));
				activity.finish();
			} else if (b.getInt("resultCode") == 10002 || b.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.err_expired_safety));
				activity.finish();
			} else {
				ToastUtil.showToast(activity.context, b.getString("resultMsg"));
			}
			break;
		default:
			// Any other what value goes to ErrorToaster as the code, with a null second argument.
			ErrorToaster.showErrorToast(activity.context, null, msg.what);
			break;
		}
	}
}
