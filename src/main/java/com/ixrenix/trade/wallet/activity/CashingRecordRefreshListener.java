/*
 * Pull-to-refresh callbacks for the cashing-record list. Pulling down resets the shared
 * PagedListStore page to 1 and requests page 1. Pulling up requests whatever page the store
 * currently holds.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.ixrenix.trade.wallet.model.PagedListStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CashingRecordRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final CashingRecordActivity activity;
	CashingRecordRefreshListener(CashingRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Reset first so the store and the request agree on page 1.
		PagedListStore.getInstance().setPage(1);
		activity.requestQueue.add(activity.requestRecords(1));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestQueue.add(activity.requestRecords(PagedListStore.getInstance().getPage()));
	}

}
