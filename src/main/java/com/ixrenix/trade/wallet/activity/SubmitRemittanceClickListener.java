/*
 * Validates the four form fields on SubmitRemittanceActivity. When all of them are non-empty, it
 * queues the submit request; otherwise it shows the hint for the first empty field. Fields are
 * checked in the order bank name, account, payee, phone, so if both account and phone are empty
 * only the account hint appears. The request's result is finished by the activity's handler, not
 * here.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.ToastUtil;

class SubmitRemittanceClickListener implements View.OnClickListener {
	final SubmitRemittanceActivity submitRemittanceActivity;

	SubmitRemittanceClickListener(SubmitRemittanceActivity submitRemittanceActivity) {
		this.submitRemittanceActivity = submitRemittanceActivity;
	}

	@Override
	public void onClick(View v) {
		// toString() returns the raw text without trimming, so a field holding only spaces counts
		// as filled.
		String bankName = submitRemittanceActivity.bankNameInput.getText().toString();
		String account = submitRemittanceActivity.accountInput.getText().toString();
		String payee = submitRemittanceActivity.payeeInput.getText().toString();
		String phone = submitRemittanceActivity.phoneInput.getText().toString();
		if (!"".equals(bankName) && bankName != null) {
			if (!"".equals(account) && account != null) {
				if (!"".equals(payee) && payee != null) {
					if (!"".equals(phone) && phone != null) {// 获取界面上填下来的信息，验证页面信息都不为空，进一步提交信息处理
						// The request is queued first, then loadToast.show() shows progress. The
						// handler later ends that progress with success() or error().
						submitRemittanceActivity.requestQueue.add(submitRemittanceActivity.requestSubmitRemittance(
								bankName, account, payee, phone,
								submitRemittanceActivity.rechargeType,
								submitRemittanceActivity.tradeId));
						submitRemittanceActivity.loadToast.show();
					} else {// 返回页面信息不完整信息
						ToastUtil.showToast(
								submitRemittanceActivity.context,
								submitRemittanceActivity.getResources().getString(
										R.string.remittance_phone_hint1));
					}
				} else {
					ToastUtil.showToast(
							submitRemittanceActivity.context,
							submitRemittanceActivity.getResources().getString(
									R.string.remittance_rechargerName_hint1));
				}
			} else {
				// The account hint depends on rechargeType: TYPE_FIRST gets
				// remittance_bankAccount_hint, and any other type gets
				// remittance_bankAccount_hint2.
				if (submitRemittanceActivity.rechargeType == RechargeActivity.TYPE_FIRST) {
					ToastUtil.showToast(
							submitRemittanceActivity.context,
							submitRemittanceActivity.getResources().getString(
									R.string.remittance_bankAccount_hint));
				} else {
					ToastUtil.showToast(
							submitRemittanceActivity.context,
							submitRemittanceActivity.getResources().getString(
									R.string.remittance_bankAccount_hint2));
				}
			}
		} else {
			// An empty bank name is reported before any other field is checked.
			ToastUtil.showToast(submitRemittanceActivity.context, submitRemittanceActivity
					.getResources().getString(R.string.bankname_hint));

		}
	}

}
