/*
 * Pages the charge-record list. Pulling down reloads from page 1, pulling up fetches the next
 * page, and each request goes on the activity's Volley queue.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChargeRecordRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final ChargeCoinRecordActivity activity;
	ChargeRecordRefreshListener(ChargeCoinRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// The adapter's list is emptied and the page reset, so page 1 replaces the old rows.
		this.activity.records.clear();
		this.activity.currentPage = 1;
		this.activity.requestQueue.add(this.activity
				.fetchRecords(1));
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// currentPage is raised before the request, so after page 1 a pull-up asks for page 2, and
		// its rows are appended to records.
		this.activity.currentPage++;
		this.activity.requestQueue.add(this.activity
				.fetchRecords(this.activity.currentPage));
	}
}
