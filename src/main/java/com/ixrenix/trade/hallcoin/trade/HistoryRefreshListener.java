/*
 * Reacts to pull gestures on the history list by asking the fragment's trade data for entrust
 * records of type 1 for the fragment's current coin.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HistoryFragment fragment;

    HistoryRefreshListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down always restarts from page 1.
        fragment.tradeData.loadEntrustInfo(fragment.coinId, 1, 1);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up requests the page numbered by getPageCount.
        fragment.tradeData.loadEntrustInfo(fragment.coinId, 1, fragment.tradeData.getPageCount());

    }
}
