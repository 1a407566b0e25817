/*
 * Implements the pull-to-refresh library's last-item-visible callback for RechargeRecordActivity.
 * Reaching the final row starts no request and changes no activity state.
 */
package com.ixrenix.trade.wallet.activity;

/**
 * 空监听，不执行任何操作
 */
class RechargeRecordNoopRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
	/**
	 * This listener does nothing. onLastItemVisible() is left empty.
	 */
	final RechargeRecordActivity rechargeRecordActivity;

	RechargeRecordNoopRefreshListener(RechargeRecordActivity rechargeRecordActivity) {
		this.rechargeRecordActivity = rechargeRecordActivity;
	}

	@Override
	public void onLastItemVisible() {
	}

}
