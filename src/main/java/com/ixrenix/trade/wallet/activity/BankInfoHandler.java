/*
 * Turns results posted to BankActivity's handler into UI changes. Every message first dismisses
 * the activity's loading dialog if it is showing. It then branches on msg.what: 0 fills four text
 * views from the activity's bindModel, 1 only reports a failed result, and any other value goes to
 * ErrorToaster. Both numbered cases read an int resultCode and a resultMsg string from the
 * message's Bundle.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

/**
 * BankActivity中handler
 */
class BankInfoHandler extends Handler {
	/**
	 * The activity whose dialog, views and bindModel this handler reads and writes. It is held for
	 * as long as the handler lives.
	 */
	final BankActivity bankActivity;

	BankInfoHandler(BankActivity bankActivity) {
		this.bankActivity = bankActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (bankActivity.loadingDialog != null
				&& bankActivity.loadingDialog.isShowing()) {
			bankActivity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0: {// 接口成功返回并更新UI处理
			Bundle bd = msg.getData();
			// bindModel must already be filled before message 0 is sent. Each of the four fields
			// falls back to an empty string when its getter returns null.
			if (bd.getInt("resultCode") == 10000) {
				bankActivity.nameText
						.setText(bankActivity.bindModel.getBankName() != null
								&& bankActivity.bindModel.getBankName() != "null" ? bankActivity.bindModel
								.getBankName() : "");
				bankActivity.accountText
						.setText(bankActivity.bindModel.getBankNumber() != null
								&& bankActivity.bindModel.getBankNumber() != "null" ? bankActivity.bindModel
								.getBankNumber() : "");
				bankActivity.typeText
						.setText(bankActivity.bindModel.getPayMaster() != null
								&& bankActivity.bindModel.getPayMaster() != "null" ? bankActivity.bindModel
								.getPayMaster() : "");
				bankActivity.addressText
						.setText(bankActivity.bindModel.getAddress() != null
								&& bankActivity.bindModel.getAddress() != "null" ? bankActivity.bindModel
								.getAddress() : "");
			} else if (bd.getInt("resultCode") == 10002
					|| bd.getInt("resultCode") == 10005) {
				// Result codes 10002 and 10005 log the session out, show the relogin string and
				// close the activity.
				SessionManager.getInstance().logout();
				ToastUtil.showToast(bankActivity.context,
						""
								+ bankActivity.getResources().getText(
										R.string.relogin));
				bankActivity.finish();
			} else {// 提示错误信息
				ToastUtil.showToast(bankActivity.context,
						bd.getString("resultMsg"));
			}
			break;
		}
		case 1: {
			// 接口成功返回处理，根据返回code结果判断是否不成功，如果不成功将信息提示给用户
			Bundle bd = msg.getData();
			// Case 1 does nothing on success. Any code other than 10000 only shows resultMsg.
			if (bd.getInt("resultCode") != 10000) {
				ToastUtil.showToast(bankActivity.context,
						bd.getString("resultMsg"));
			}
			break;
		}

		// Any other what value is passed as-is to ErrorToaster, with null as the second argument.
		default:
			// 提示错误信息
			ErrorToaster.showErrorToast(bankActivity.context, null, msg.what);
			break;
		}
	}

}
