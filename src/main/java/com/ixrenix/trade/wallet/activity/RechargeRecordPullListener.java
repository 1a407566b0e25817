/*
 * Pages RechargeRecordActivity's list from pull gestures. Pulling down resets to page 1, and
 * pulling up requests the next page; each adds requestRecords(page) to the activity's Volley
 * queue.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 
 * 刷新监听，调用requestRecords()
 * 
 * 
 */
class RechargeRecordPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final RechargeRecordActivity rechargeRecordActivity;

	RechargeRecordPullListener(RechargeRecordActivity rechargeRecordActivity) {
		this.rechargeRecordActivity = rechargeRecordActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing before the request means page 1 replaces the old rows instead of joining them.
		rechargeRecordActivity.records.clear();
		rechargeRecordActivity.adapter.notifyDataSetChanged();
		rechargeRecordActivity.currentPage = 1;
		rechargeRecordActivity.requestQueue
				.add(rechargeRecordActivity.requestRecords(1));// 下拉获取交易记录
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// currentPage advances before the request (for example, from 2 to 3) and is not rolled
		// back here if that page fails.
		rechargeRecordActivity.currentPage = rechargeRecordActivity.currentPage + 1;
		rechargeRecordActivity.requestQueue
				.add(rechargeRecordActivity.requestRecords(rechargeRecordActivity.currentPage));// 上拉获取交易记录
		rechargeRecordActivity.loading = true;
	}
}
