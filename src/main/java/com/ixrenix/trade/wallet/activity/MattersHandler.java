/*
 * Handles replies on the matters screen. For message 35, code 10000 ends the refresh, updates the
 * list and refreshes balances. For message 36, code 10000 reloads the balance index, hides the
 * load toast and toasts success. For both, codes 10002 and 10005 log out, clear WalletStore and
 * close the screen, while other codes toast the server text.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.wallet.model.WalletStore;
import com.ixrenix.trade.wallet.request.BalanceApi;

class MattersHandler extends Handler {
	final MgeFiclMattersActivity activity;
	MattersHandler(MgeFiclMattersActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// The loading indicator is dismissed for every message, before the code is checked.
		this.activity.dismissLoading();
		switch (msg.what) {
		case 35:
			this.activity.listView.onRefreshComplete();
			Bundle bundle = msg.getData();
			if (bundle.getInt("resultCode") == 10000) {
				this.activity.adapter.notifyDataSetChanged();
				this.activity.refreshBalances();
			} else if (bundle
					.getInt("resultCode") == 10002
					|| bundle
							.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				WalletStore.getInstance().clear();
				ToastUtil.showToast(
						this.activity,
						""
								+ this.activity
										.getResources()
										.getText(R.string.token_invalid));
				this.activity.finish();
			} else {
				ToastUtil.showToast(
						this.activity.context,
						bundle.getString("resultMsg"));
			}
			break;
		case 36:
			Bundle bundle2 = msg.getData();
			if (bundle2.getInt("resultCode") == 10000) {
				// The reload is queued with this same handler, so its reply is handled here as
				// well.
				this.activity.addToQueue(BalanceApi.getInstance().requestBalanceIndex(
						this.activity.handler));
				this.activity.hideLoadToast();
				ToastUtil.showToast(
						this.activity.context,
						this.activity.getResources().getString(
								R.string.update_success));
			} else if (bundle2
					.getInt("resultCode") == 10002
					|| bundle2
							.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				WalletStore.getInstance().clear();
				ToastUtil.showToast(
						this.activity,
						""
								+ this.activity
										.getResources()
										.getText(R.string.token_invalid));
				this.activity.finish();
			} else {
				// Only this branch and the default cancel the load toast. The session-expiry
				// branches finish the screen without hiding or cancelling it.
				ToastUtil.showToast(this.activity.context,
						bundle2.getString("resultMsg"));
				this.activity.cancelLoadToast();
			}
			break;
		default:
			// Unknown codes also count as a failed update, so a pending purchase toast ends in its
			// error state.
			this.activity.cancelLoadToast();
			this.activity.listView.onRefreshComplete();
			ErrorToaster.showErrorToast(this.activity.context,
					null, msg.what);
			break;
		}
	}
}
