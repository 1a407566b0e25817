/*
 * Repeating poll: each run refreshes only when tab 0 is current and autoRefresh is set, then
 * reposts itself after 5000 ms.
 */
package com.ixrenix.trade.hallcoin.coins;

// 刷新任务
class RefreshTask implements Runnable {

    final HomePageFragment fragment;

    RefreshTask(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    void refresh() {
        fragment.refreshData();
    }

    @Override
    public void run() {
        if (fragment.mainActivity.lastTabIndex == 0
                && fragment.autoRefresh) {
            refresh();
        }

        fragment.handler.postDelayed(this, 5000);
    }
}
