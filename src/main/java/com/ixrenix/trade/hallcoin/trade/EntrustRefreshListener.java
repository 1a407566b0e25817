/*
 * Pull-to-refresh callback for the entrust list. Pulling down reloads page 1 for the fragment's
 * coin.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EntrustRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EntrustFragment fragment;

    EntrustRefreshListener(EntrustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        fragment.tradeData.loadEntrustInfo(fragment.coinId, 0, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        // Pulling up requests whatever page tradeData.getPageIndex() currently reports, with the
        // same coin and second argument.
        fragment.tradeData.loadEntrustInfo(fragment.coinId, 0, fragment.tradeData.getPageIndex());
    }
}
