/*
 * Pages the trade-history list held in TradeRecordStore, with replies going to the activity's
 * handler. Pull-down clears the store and requests with 0, and pull-up requests with the stored
 * count plus one.
 */
package com.ixrenix.trade.wallet.activity;

import android.widget.ListView;

import com.ixrenix.trade.wallet.model.TradeRecordStore;
import com.ixrenix.trade.wallet.request.BalanceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MatterRecordsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final MgeFicMatRecordsActivity activity;
	MatterRecordsRefreshListener(MgeFicMatRecordsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		TradeRecordStore.getInstance().clear();
		// The adapter is told right after clearing, so rows already removed from the store are not
		// shown while the request runs.
		this.activity.adapter.notifyDataSetChanged();
		this.activity.addToQueue(BalanceApi.getInstance().requestHistory(
				this.activity.handler, 0));
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// With 20 records held, the next request passes 21.
		this.activity.addToQueue(BalanceApi.getInstance().requestHistory(
				this.activity.handler,
				TradeRecordStore.getInstance().getCount() + 1));
	}
}
