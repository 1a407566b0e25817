/*
 * Pull-down on the property list queues a fresh wallet-details request answered by the activity's
 * handler. Pull-up is ignored, so there is no paging.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PropertyRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final PropertyActivity activity;
	PropertyRefreshListener(PropertyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		this.activity.requestQueue.add(this.activity
				.loadWalletDetails(this.activity.handler));
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
	}
}
