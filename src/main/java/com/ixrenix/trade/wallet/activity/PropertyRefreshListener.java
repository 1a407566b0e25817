package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the wallet details; pull up does nothing.
 */
class PropertyRefreshListener implements
		com.handmark.pulltorefresh.library.l<ListView> {
	final PropertyActivity activity;
	PropertyRefreshListener(PropertyActivity activity){
		this.activity = activity;
	}
	@Override
	public void a(
			PullToRefreshBase<ListView> refreshView) {
		this.activity.requestQueue17.add(this.activity
				.loadWalletDetails(this.activity.handler));
	}

	@Override
	public void b(
			PullToRefreshBase<ListView> refreshView) {
	}
}
