package com.ixrenix.trade.hallcoin.trade;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

class HistoryRefreshListener implements l<ListView> {
    final HistoryFragment fragment;

    HistoryRefreshListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.tradeData.loadEntrustInfo(fragment.coinId, 1, 1);

    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        fragment.tradeData.loadEntrustInfo(fragment.coinId, 1, fragment.tradeData.getPageCount());

    }
}
