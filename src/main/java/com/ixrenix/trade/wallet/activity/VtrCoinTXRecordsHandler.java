/*
 * Updates VtrCoinTXRecordsActivity when a withdrawal-history page arrives as message 42. It ends
 * the pull-to-refresh, then refreshes the adapter or reports the result code. It toggles the empty
 * view from TabStore's item count and tells the user when the Bundle's over flag is 1.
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
import com.ixrenix.trade.wallet.model.TabStore;

class VtrCoinTXRecordsHandler extends Handler {
	final VtrCoinTXRecordsActivity vtrCoinTXRecordsActivity;

	VtrCoinTXRecordsHandler(VtrCoinTXRecordsActivity vtrCoinTXRecordsActivity) {
		this.vtrCoinTXRecordsActivity = vtrCoinTXRecordsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		vtrCoinTXRecordsActivity.dismissLoading();
		switch (msg.what) {
		case 42: {// 提币记录接口返回信息处理
			Bundle bd = msg.getData();
			vtrCoinTXRecordsActivity.listView.onRefreshComplete();
			if (bd.getInt("resultCode") == 10000) {// 更新数据
				vtrCoinTXRecordsActivity.adapter.notifyDataSetChanged();
			} else if (bd.getInt("resultCode") == 10002
					|| bd.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				// This branch also clears TabStore, so no records survive the logout.
				TabStore.getInstance().clear();
				ToastUtil.showToast(vtrCoinTXRecordsActivity, ""
						+ vtrCoinTXRecordsActivity.context.getResources().getText(
								R.string.relogin));
				vtrCoinTXRecordsActivity.finish();
			} else {
				ToastUtil.showToast(vtrCoinTXRecordsActivity,
						bd.getString("resultMsg"));
			}
			// onRefreshComplete() is called twice in this branch. Records come from TabStore, not from the
			// adapter.
			vtrCoinTXRecordsActivity.listView.onRefreshComplete();
			if (TabStore.getInstance().getItems().size() <= 0) {
				vtrCoinTXRecordsActivity.emptyView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE, unlike GONE, keeps the empty view's space in the layout.
				vtrCoinTXRecordsActivity.emptyView.setVisibility(View.INVISIBLE);
			}
			// over is read even on failure. A Bundle without it returns 0, so no end-of-records
			// toast appears.
			if (bd.getInt("over") == 1) {
				ToastUtil.showToast(vtrCoinTXRecordsActivity,
						vtrCoinTXRecordsActivity.context.getResources().getString(R.string.noHasMoreRecord));
			}
			break;
		}
		// Any other what value skips the adapter update. It still ends the refresh and sets the
		// empty view before ErrorToaster shows the code.
		default:
			vtrCoinTXRecordsActivity.listView.onRefreshComplete();
			if (TabStore.getInstance().getItems().size() <= 0) {
				vtrCoinTXRecordsActivity.emptyView.setVisibility(View.VISIBLE);
			} else {
				vtrCoinTXRecordsActivity.emptyView.setVisibility(View.INVISIBLE);
			}
			ErrorToaster.showErrorToast(vtrCoinTXRecordsActivity, null, msg.what);
			break;
		}
	}
}
