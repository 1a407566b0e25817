/*
 * Applies wallet-detail results on the property screen. For message 19, code 10000 refreshes the
 * list and writes both totals from OrderStore. Codes 10002 and 10005 log out and close the screen,
 * and other codes toast the server text. Any other what value goes to ErrorToaster, and both paths
 * end the pull-to-refresh.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.OrderStore;

class PropertyHandler extends Handler {
	final PropertyActivity activity;
	PropertyHandler(PropertyActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// This dereferences loadingDialog without a null check, so the dialog must exist before
		// any message arrives.
		if (this.activity.loadingDialog.isShowing())
			this.activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 19:
			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.dismiss();
			}
			Bundle bundle = msg.getData();
			if (bundle.getInt("resultCode") == 10000) {
				this.activity.adapter.notifyDataSetChanged();
				// Update the amount
				this.activity.totalAmount.setText(String.format(
						this.activity.getResources().getString(
								R.string.usd_symbol)
								+ "%.2f", OrderStore.getInstance().getTotalIncome()));
				// Each label joins a resource string with a two-decimal amount, so an income of
				// 12.5 shows the usd_symbol text then 12.50. Because the resource text becomes
				// part of the format string, it must not contain a % sign.
				this.activity.frozenAmount.setText(String.format(
						this.activity.getResources().getString(
								R.string.freeze_money)
								+ "%.2f", OrderStore.getInstance().getTotalExpense()));
			} else if (bundle
					.getInt("resultCode") == 10002
					|| bundle
							.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				ToastUtil.showToast(
						this.activity,
						""
								+ this.activity
										.getResources()
										.getText(R.string.token_invalid));
				this.activity.finish();
			} else {
				ToastUtil.showToast(
						this.activity,
						bundle.getString("resultMsg"),
						Toast.LENGTH_SHORT);
			}
			this.activity.listView.onRefreshComplete();
			break;
		default:
			ErrorToaster.showErrorToast(this.activity.context,
					null, msg.what);
			this.activity.listView.onRefreshComplete();
			break;
		}
	}
}
