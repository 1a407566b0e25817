/*
 * Handles replies for the trade-history list. For message 37, code 10000 refreshes the adapter.
 * Codes 10002 and 10005 log out, clear TradeRecordStore and close the screen, and other codes
 * toast the server text. Any other what value is shown through ErrorToaster. After every message,
 * the empty view is shown when TradeRecordStore holds no items and hidden otherwise.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.wallet.model.TradeRecordStore;

class MatterRecordsHandler extends Handler {
	final MgeFicMatRecordsActivity activity;
	MatterRecordsHandler(MgeFicMatRecordsActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		this.activity.dismissLoading();
		switch (msg.what) {
		case 37:
			Bundle bundle = msg.getData();
			this.activity.listView.onRefreshComplete();
			if (bundle.getInt("resultCode") == 10000) {
				this.activity.adapter.notifyDataSetChanged();
			} else if (bundle
					.getInt("resultCode") == 10002
					|| bundle
							.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				TradeRecordStore.getInstance().clear();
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
			// The over flag is checked whatever the result code was; a value of 1 adds a last-page
			// toast on top of the result handling.
			if (bundle.getInt("over") == 1) {
				ToastUtil.showToast(
						this.activity.context,
						this.activity.getResources().getString(
								R.string.last_page_tip));
			}
			break;
		default:
			this.activity.listView.onRefreshComplete();
			ErrorToaster.showErrorToast(this.activity.context,
					null, msg.what);
			break;
		}
		if (TradeRecordStore.getInstance().getItems().size() <= 0) {
			this.activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			this.activity.emptyView.setVisibility(View.INVISIBLE);
		}
	}
}
