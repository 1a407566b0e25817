package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.ixrenix.trade.wallet.model.ChargeCoinModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
 * Pull down reloads from page 1; pull up fetches the next page.
 */
class ChargeRecordRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final ChargeCoinRecordActivity activity;
	ChargeRecordRefreshListener(ChargeCoinRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// A new list replaces the old one, so an adapter still holding the previous list will not
		// see the new rows.
		this.activity.records = new ArrayList<ChargeCoinModel>();
		this.activity.requestQueue.add(this.activity
				.fetchRecords(1));
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// The page number is incremented before the request, so a failed load still skips that
		// page next time.
		this.activity.currentPage++;
		this.activity.requestQueue.add(this.activity
				.fetchRecords(this.activity.currentPage));
	}
}
