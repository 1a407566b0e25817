/*
 * Handles a period choice on the K-line screen. For each index from 0 to 3 it sets periodIndex and
 * picks the x-axis date format for both charts. It then queues a K-line load for the coin through
 * addToQueue, with the period in seconds and dataHandler as the result target. Any other index
 * does nothing.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.ixrenix.trade.view.OnItemSelectListener;

/**
 * period changed listener.
 *
 */
class PeriodSelectListener implements OnItemSelectListener {

    final KLineActivity activity;

    PeriodSelectListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {

        switch (index) {
            case 0:
                activity.periodIndex = 0;
                activity.candleChart.setAxisXDateTargetFormat("HH:mm");
                activity.volumeChart.setAxisXDateTargetFormat("HH:mm");
                // 300, 3600, 86400 and 604800 seconds are five minutes, one hour, one day and one
                // week, for indexes 0 to 3.
                activity.addToQueue(activity.loadKLineData(activity.dataHandler, 300L, activity.coinId));
                break;
            case 1:
                activity.periodIndex = 1;
                activity.candleChart.setAxisXDateTargetFormat("dd HH:mm");
                activity.volumeChart.setAxisXDateTargetFormat("dd HH:mm");
                activity.addToQueue(activity.loadKLineData(activity.dataHandler, 3600L, activity.coinId));
                break;
            case 2:
                activity.periodIndex = 2;
                activity.candleChart.setAxisXDateTargetFormat("MM/dd");
                activity.volumeChart.setAxisXDateTargetFormat("MM/dd");
                activity.addToQueue(activity.loadKLineData(activity.dataHandler, 86400L, activity.coinId));
                break;
            case 3:
                activity.periodIndex = 3;
                activity.candleChart.setAxisXDateTargetFormat("MM/dd");
                activity.volumeChart.setAxisXDateTargetFormat("MM/dd");
                // The weekly period reuses the month/day label format of the daily period.
                activity.addToQueue(activity.loadKLineData(activity.dataHandler, 604800L, activity.coinId));
                break;
            default:
                break;
        }
    }
}
