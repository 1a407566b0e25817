/*
 * Drives the lever apply screen from messages posted by the listeners. What 0 follows the coin
 * list and resolves the chosen coin's names, then asks for lever info. What 1 fills the amount
 * views from leverMsg. What 2 reports an apply result and refreshes lever info. Codes 10002 and
 * 10005 show the server text and log out.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ToastUtil;

class LeverApplyHandler extends Handler {
	final LeverApplyFragment leverApplyFragment;
	
	LeverApplyHandler(LeverApplyFragment leverApplyFragment) {
		this.leverApplyFragment = leverApplyFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed for every message, errors from the default branch included,
		// before any case runs.
		if (leverApplyFragment.loadingDialog.isShowing()) {
			leverApplyFragment.loadingDialog.dismiss();
		}
		
		switch (msg.what) {
		case 0:
			Bundle bundle = msg.getData();
			if (bundle.getInt("resultCode") == 10000) {
				// This is a linear scan over coinList. If several entries share coinId, the last
				// one wins. If none match, coinShortName and coinName keep their earlier values.
				for (int idx = 0; idx < leverApplyFragment.coinList.size(); idx++) {
					if (leverApplyFragment.coinList.get(idx).getId() == leverApplyFragment.coinId) {
						leverApplyFragment.coinShortName = leverApplyFragment.coinList.get(idx).getShortname();
						leverApplyFragment.coinName = leverApplyFragment.coinList.get(idx).getName();
					}
				}
				
				// Until lever info arrives, the three amount views show only the short name. Case
				// 1 then puts the formatted amount in front of it.
				leverApplyFragment.feeView.setText(leverApplyFragment.coinShortName);
				leverApplyFragment.rateView.setText(leverApplyFragment.coinShortName);
				leverApplyFragment.limitView.setText(leverApplyFragment.coinShortName);
				leverApplyFragment.coinView.setText(leverApplyFragment.coinShortName);
				leverApplyFragment.coinTypeView.setText(leverApplyFragment.coinName);
				// The lever info is asked for once the coin's short name is known, as its amounts
				// are shown with it.
				leverApplyFragment.requestQueue.add(leverApplyFragment.createPreApplyRequest("" + leverApplyFragment.coinId));
				
			} else if (bundle.getInt("resultCode") == 10002
					|| bundle.getInt("resultCode") == 10005) {
				ToastUtil.showToast(leverApplyFragment.context, bundle.getString("resultMsg"));
				SessionManager.getInstance().logout();
			} else {
				ToastUtil.showToast(leverApplyFragment.context, bundle.getString("resultMsg"));
			}
			break;
		case 1: // 获取杠杆借贷数据
			Bundle leverBundle = msg.getData();
			if (leverBundle.getInt("resultCode") == 10000) {
				// Each leverMsg amount must be a numeric string for Double.parseDouble. For
				// example, "12.5" parses to 12.5, is formatted by formatPlainNumber, and then gets
				// coinShortName appended. The amounts come from leverMsg, filled before what 1 was
				// posted, not from the bundle.
				leverApplyFragment.feeView.setText(CommonUtil.formatPlainNumber(Double.parseDouble(leverApplyFragment.leverMsg.getTotalasset())) + leverApplyFragment.coinShortName);
				leverApplyFragment.rateView.setText(CommonUtil.formatPlainNumber(Double.parseDouble(leverApplyFragment.leverMsg.getTotalborrow())) + leverApplyFragment.coinShortName);
				leverApplyFragment.limitView.setText(CommonUtil.formatPlainNumber(Double.parseDouble(leverApplyFragment.leverMsg.getCanborrow())) + leverApplyFragment.coinShortName);
				leverApplyFragment.coinView.setText(leverApplyFragment.coinShortName);
				leverApplyFragment.coinTypeView.setText(leverApplyFragment.coinName);
				
			} else if (leverBundle.getInt("resultCode") == 10002
					|| leverBundle.getInt("resultCode") == 10005) {
				ToastUtil.showToast(leverApplyFragment.context, leverBundle.getString("resultMsg"));
				SessionManager.getInstance().logout();
			} else {
				ToastUtil.showToast(leverApplyFragment.context, leverBundle.getString("resultMsg"));
			}
			break;
		case 2: // 杠杆借款申请的结果
			Bundle levers = msg.getData();
			if (levers.getInt("resultCode") == 10000) {
				// On success, lever info is asked for again so the amounts reflect the new
				// borrowing, and the activity is told through onLeverApplied.
				leverApplyFragment.loadToast.success();
				leverApplyFragment.requestQueue.add(leverApplyFragment.createPreApplyRequest("" + leverApplyFragment.coinId));
				leverApplyFragment.activity.onLeverApplied();
				
				ToastUtil.showToast(leverApplyFragment.context, levers.getString("resultMsg"));
			} else if (levers.getInt("resultCode") != 10002
					&& levers.getInt("resultCode") != 10005) {
				ToastUtil.showToast(leverApplyFragment.context, levers.getString("resultMsg"));
				leverApplyFragment.loadToast.error();
			} else {
				ToastUtil.showToast(leverApplyFragment.context, levers.getString("resultMsg"));
				leverApplyFragment.loadToast.error();
				SessionManager.getInstance().logout();
			}
			break;
		// Any other what, such as one posted by RequestErrorHandler, is shown by ErrorToaster,
		// with msg.what as the code.
		default:
			// 默认的错误提示
			ErrorToaster.showErrorToast(leverApplyFragment.context, null, msg.what);
		}
	}
}
