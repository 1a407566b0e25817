/*
 * Requests withdrawal-history pages for VtrCoinTXRecordsActivity's coinId on pull gestures. Each
 * WithdrawApi request is queued through the activity, with the activity's handler as the reply
 * target.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.ixrenix.trade.wallet.model.TabStore;
import com.ixrenix.trade.wallet.request.WithdrawApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 提币记录刷新监听
 * 
 * 
 */
class VtrCoinTXRecordsPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final VtrCoinTXRecordsActivity vtrCoinTXRecordsActivity;

	VtrCoinTXRecordsPullListener(
			VtrCoinTXRecordsActivity vtrCoinTXRecordsActivity) {
		this.vtrCoinTXRecordsActivity = vtrCoinTXRecordsActivity;
	}

	// 刷新代码
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down clears TabStore first and asks for page 1, so the new page replaces the held
		// items instead of joining them.
		TabStore.getInstance().clear();
		vtrCoinTXRecordsActivity
				.addToQueue(WithdrawApi
						.getInstance()
						.requestWithdrawalHistory(
								vtrCoinTXRecordsActivity.coinId,
								1,
								vtrCoinTXRecordsActivity.handler));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up uses TabStore.getTabIndex() as the page number and does not change that index
		// here.
		vtrCoinTXRecordsActivity
				.addToQueue(WithdrawApi
						.getInstance()
						.requestWithdrawalHistory(
								vtrCoinTXRecordsActivity.coinId,
								TabStore.getInstance().getTabIndex(),
								vtrCoinTXRecordsActivity.handler));
	}
}
