package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.ixrenix.trade.wallet.request.BalanceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only pull down does anything: it reloads the balance index. Pull up is a no-op.
 */
class MattersRefreshListener implements
		com.handmark.pulltorefresh.library.l<ListView> {
	final MgeFiclMattersActivity activity;
	MattersRefreshListener(MgeFiclMattersActivity activity){
		this.activity = activity;
	}
	@Override
	public void a(
			PullToRefreshBase<ListView> refreshView) {
		this.activity.addRequest(BalanceApi.getInstance().requestBalanceIndex(
				this.activity.handler));
	}

	@Override
	public void b(
			PullToRefreshBase<ListView> refreshView) {
	}
}
