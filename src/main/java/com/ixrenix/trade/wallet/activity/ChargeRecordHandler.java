/*
 * Applies the outcome of a charge-record page request. Message 0 carries a result bundle from the
 * response listener, and any other what value is shown through ErrorToaster as an error code.
 * Every message first dismisses the loading dialog if it is showing, and both paths end the
 * pull-to-refresh animation.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class ChargeRecordHandler extends Handler {
	final ChargeCoinRecordActivity activity;
	ChargeRecordHandler(ChargeCoinRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (this.activity.loadingDialog != null
				&& this.activity.loadingDialog.isShowing()) {
			this.activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			// The empty view follows records, which the response listener fills before it sends
			// message 0.
			if (this.activity.records.size() == 0) {
				this.activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyLayout.setVisibility(View.GONE);
			}
			Bundle bundle = msg.getData();
			this.activity.listView.onRefreshComplete();
			if (bundle.getInt("resultCode") == 10000) {
				this.activity.adapter.notifyDataSetChanged();
			} else if (bundle.getInt("resultCode") == 10002
					|| bundle.getInt("resultCode") == 10005) {
				// Codes 10002 and 10005 end the session: the user is logged out and this screen
				// closes.
				SessionManager.getInstance().logout();
				ToastUtil.showToast(this.activity.context,
						"" + this.activity.context.getResources().getText(R.string.token_invalid));
				this.activity.finish();
			} else {
				ToastUtil.showToast(this.activity.context,
						bundle.getString("resultMsg"));
			}
			break;
		default:
			ErrorToaster.showErrorToast(this.activity.context,
					null, msg.what);
			this.activity.listView.onRefreshComplete();
			break;
		}
	}
}
