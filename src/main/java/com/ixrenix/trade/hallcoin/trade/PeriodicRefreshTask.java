/*
 * Polls the trade fragment. Each run refreshes it only when the main activity shows page 1 and a
 * page has already been selected by the user. It then posts itself again on the fragment's
 * handler, e.g. 5 seconds becomes a 5000 ms delay.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.ixrenix.trade.activity.MainActivity;

class PeriodicRefreshTask implements Runnable {
    final TradeFragment fragment;
    final int intervalSeconds;

    PeriodicRefreshTask(TradeFragment fragment, int intervalSeconds) {
        this.fragment = fragment;
        this.intervalSeconds = intervalSeconds;
    }

    void refresh() {
        fragment.refreshAfterTrade();
    }

    @Override
    public void run() {
        if (MainActivity.instance.getCurrentPage() == 1 && fragment.userInitiated)
            refresh();
        // reschedules itself every intervalSeconds
        fragment.delayHandler.postDelayed(this, intervalSeconds * 1000);
    }
}
