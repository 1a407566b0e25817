/*
 * Pull-down on the matters list queues a balance-index request answered by the activity's handler.
 * Pull-up is ignored, so this list has no further pages to load.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.ixrenix.trade.wallet.request.BalanceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MattersRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final MgeFiclMattersActivity activity;
	MattersRefreshListener(MgeFiclMattersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		this.activity.addToQueue(BalanceApi.getInstance().requestBalanceIndex(
				this.activity.handler));
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
	}
}
