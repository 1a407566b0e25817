/*
 * Applies RechargeActivity's request results to its views once a listener posts a message. Message
 * 0 follows the bank-list reply: it sets loaded, preselects the first bank, toggles the submit
 * button and shows the decimal hint. Message 1 follows the remittance reply and opens
 * RemittanceActivity with bankMessage and rechargeType. Both cases read activity fields that the
 * listeners wrote before posting.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class RechargeHandler extends Handler {
	final RechargeActivity rechargeActivity;

	RechargeHandler(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (rechargeActivity.loadingDialog != null
				&& rechargeActivity.loadingDialog.isShowing()) {
			rechargeActivity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0: {// 获取银行信息和交易类型接口
			Bundle bd = msg.getData();
			if (bd.getInt("resultCode") == 10000) {// 请求成功，返回信息并处理
				if (rechargeActivity.bankInfos != null) {
					// With exactly one bank, the bank row is hidden and typeLayout stops taking
					// clicks. loaded is true only when there are two or more banks.
					if (rechargeActivity.bankInfos.size() == 1) {
						rechargeActivity.loaded = false;
						rechargeActivity.bankRowLayout.setVisibility(View.GONE);
						rechargeActivity.typeLayout.setClickable(false);
					} else if (rechargeActivity.bankInfos.size() > 1) {
						rechargeActivity.loaded = true;
					} else {
						rechargeActivity.loaded = false;
					}
				}
				// An empty list disables submit and clears and disables the bank name. Otherwise
				// the first bank is preselected and its int id is stored as a string; for example,
				// id 7 gives bankId "7".
				if (rechargeActivity.bankInfos.size() <= 0) {
					rechargeActivity.submitView.setEnabled(false);
					rechargeActivity.bankNameView.setText("");
					rechargeActivity.bankNameView.setEnabled(false);
				} else {
					rechargeActivity.bankId = ""
							+ rechargeActivity.bankInfos.get(0).getId();
					rechargeActivity.bankNameView.setText(rechargeActivity.bankInfos
							.get(0).getBankName());
					rechargeActivity.submitView.setEnabled(true);
					rechargeActivity.bankNameView.setEnabled(true);
				}
				// decimalPart is shown after a dot; for example, randomMoney 37 gives ".37".
				rechargeActivity.hintView.setText("."
						+ rechargeActivity.decimalPart);
			} else if (bd.getInt("resultCode") == 10002
					|| bd.getInt("resultCode") == 10005) {// 需要用户重新登录
				SessionManager.getInstance().logout();
				ToastUtil.showToast(
						rechargeActivity.context,
						""
								+ rechargeActivity.getResources()
										.getText(R.string.relogin));
				rechargeActivity.finish();
			} else {// 根据返回错误码来提示错误信息
				ToastUtil.showToast(rechargeActivity.context,
						bd.getString("resultMsg"));
			}
			break;
		}
		case 1: {// 将页面导向汇款页面
			Bundle bd = msg.getData();
			if (bd.getInt("resultCode") == 10000) {
				rechargeActivity.intent = new Intent(rechargeActivity.context,
						RemittanceActivity.class);
				rechargeActivity.bundle = new Bundle();
				// RemittanceMessageListener fills bankMessage before posting message 1. The model
				// travels as a Serializable under cardMsgKey, and rechargeType travels under
				// cardTypeKey.
				rechargeActivity.bundle.putSerializable(
						RechargeActivity.cardMsgKey,
						rechargeActivity.bankMessage);
				rechargeActivity.intent.putExtras(rechargeActivity.bundle);
				rechargeActivity.intent.putExtra(RechargeActivity.cardTypeKey,
						rechargeActivity.rechargeType);
				rechargeActivity.startActivity(rechargeActivity.intent);
			} else {
				ToastUtil.showToast(rechargeActivity.context,
						bd.getString("resultMsg"));
			}
			break;
		}

		default:
			// Other what values go to ErrorToaster unchanged.
			ErrorToaster.showErrorToast(rechargeActivity.context, null, msg.what);
			break;
		}
	}

}
