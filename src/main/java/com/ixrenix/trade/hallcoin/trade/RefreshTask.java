/*
 * Runs a single refresh of the trade fragment when the main activity reports page 1 as current. It
 * never posts itself again.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.ixrenix.trade.activity.MainActivity;

class RefreshTask implements Runnable {
    final TradeFragment fragment;

    RefreshTask(TradeFragment fragment) {
        this.fragment = fragment;
    }

    void refresh() {
        fragment.refreshAfterTrade();
    }

    @Override
    public void run() {
        if (MainActivity.instance.getCurrentPage() == 1)
            refresh();
    }
}
