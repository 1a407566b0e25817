/*
 * Updates RechargeRecordActivity after a record page arrives. It dismisses the loading dialog,
 * shows the empty view when no records are held and ends the pull-to-refresh. It then refreshes
 * the adapter or reports the failure, depending on the result code.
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

class RechargeRecordHandler extends Handler {
	final RechargeRecordActivity rechargeRecordActivity;

	RechargeRecordHandler(RechargeRecordActivity rechargeRecordActivity) {
		this.rechargeRecordActivity = rechargeRecordActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (rechargeRecordActivity.loadingDialog != null
				&& rechargeRecordActivity.loadingDialog.isShowing()) {
			rechargeRecordActivity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0: {// 获取数据接口
			// records is filled by the list listener before it posts, so this check counts the
			// rows that were just appended.
			if (rechargeRecordActivity.records.size() == 0) {
				rechargeRecordActivity.emptyView.setVisibility(View.VISIBLE);
			} else {
				rechargeRecordActivity.emptyView.setVisibility(View.GONE);
			}
			Bundle bd = msg.getData();
			// onRefreshComplete() is called in every branch so the pull-to-refresh state always ends.
			rechargeRecordActivity.listView.onRefreshComplete();
			if (bd.getInt("resultCode") == 10000) {//请求成功，随着新的数据更新adapter的内容
				rechargeRecordActivity.adapter.notifyDataSetChanged();
			} else if (bd.getInt("resultCode") == 10002
					|| bd.getInt("resultCode") == 10005) {// 需要用户重新登录
				// Codes 10002 and 10005 log out, show the relogin text and close the screen.
				SessionManager.getInstance().logout();
				ToastUtil.showToast(
						rechargeRecordActivity.context,
						""
								+ rechargeRecordActivity.context.getResources()
										.getText(R.string.relogin));
				rechargeRecordActivity.finish();
			} else {
				ToastUtil.showToast(rechargeRecordActivity.context,
						bd.getString("resultMsg"));
			}
			break;
		}
		// Other what values also end the refresh, so the list leaves its loading state.
		default:
			rechargeRecordActivity.listView.onRefreshComplete();
			ErrorToaster.showErrorToast(rechargeRecordActivity.context, null, msg.what);
			break;
		}
	}
}
