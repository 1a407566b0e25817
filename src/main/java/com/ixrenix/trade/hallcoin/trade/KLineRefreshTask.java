/*
 * Reschedules itself: each run updates the price info and posts itself to refreshHandler again
 * after 5000 ms, so it repeats until it is removed from that handler.
 */
package com.ixrenix.trade.hallcoin.trade;

/**
 * Refresh the latest data every 5 seconds
 *
 */
class KLineRefreshTask implements Runnable {

    final KLineActivity activity;

    KLineRefreshTask(KLineActivity activity) {
        this.activity = activity;
    }

    void refresh() {
        activity.updatePriceInfo();
    }

    @Override
    public void run() {
        refresh();
        activity.refreshHandler.postDelayed(this, 5 * 1000);
    }
}
