/*
 * Handles record-page results for RechargeRecordActivity in the same way as RechargeRecordHandler,
 * but with no logout branch. Every code other than 10000 in message 0 only shows resultMsg.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.util.ToastUtil;

/**
 * 交易记录结果处理
 * 
 * 
 */
class RechargeRecordRefreshHandler extends Handler {
	final RechargeRecordActivity rechargeRecordActivity;

	RechargeRecordRefreshHandler(RechargeRecordActivity rechargeRecordActivity) {
		this.rechargeRecordActivity = rechargeRecordActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (rechargeRecordActivity.loadingDialog != null
				&& rechargeRecordActivity.loadingDialog.isShowing()) {
			rechargeRecordActivity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0: {
			// The empty view depends only on records and is set before the result code is read, so
			// a failed first page still shows it.
			if (rechargeRecordActivity.records.size() == 0) {
				rechargeRecordActivity.emptyView.setVisibility(View.VISIBLE);
			} else {
				rechargeRecordActivity.emptyView.setVisibility(View.GONE);
			}
			Bundle bd = msg.getData();
			// onRefreshComplete() ends the pull-to-refresh state before the result is handled.
			rechargeRecordActivity.listView.onRefreshComplete();
			if (bd.getInt("resultCode") == 10000) {
				rechargeRecordActivity.adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(rechargeRecordActivity.context,
						bd.getString("resultMsg"));
			}
			break;

		}
		// Other what values end the refresh and go to ErrorToaster.
		default:
			rechargeRecordActivity.listView.onRefreshComplete();
			ErrorToaster.showErrorToast(rechargeRecordActivity.context, null, msg.what);
			break;
		}
	}

}
