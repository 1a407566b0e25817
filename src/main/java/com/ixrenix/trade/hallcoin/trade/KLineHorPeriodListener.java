/*
 * Reacts to a period choice on the horizontal K-line screen. For each index from 0 to 3 it records
 * selectedIndex and sets both charts' x-axis date format. It then shows the loading dialog and
 * queues a new K-line request for the coin, giving the period in seconds. Any other index changes
 * nothing.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.ixrenix.trade.view.OnItemSelectListener;

/**
 * period changed listener.
 *
 */
class KLineHorPeriodListener implements OnItemSelectListener {

    final KLineHorActivity activity;

    KLineHorPeriodListener(KLineHorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {

        switch (index) {
            case 0:
                activity.selectedIndex = 0;
                activity.candleChart.setAxisXDateTargetFormat("HH:mm");
                activity.volumeChart.setAxisXDateTargetFormat("HH:mm");
                activity.loadingDialog.show();
                // Index 0 requests 5 * 60 = 300-second bars, and the axis is labelled with hour
                // and minute.
                activity.requestQueue.add(
                        activity.buildKLineRequest(activity.handler, 5 * 60, activity.coinId)
                );
                break;
            case 1:
                activity.selectedIndex = 1;
                activity.candleChart.setAxisXDateTargetFormat("dd HH:mm");
                activity.volumeChart.setAxisXDateTargetFormat("dd HH:mm");
                activity.loadingDialog.show();
                // 3600 seconds is one hour; the day is added to the labels.
                activity.requestQueue.add(
                        activity.buildKLineRequest(activity.handler, 3600, activity.coinId)
                );
                break;
            case 2:
                activity.selectedIndex = 2;
                activity.candleChart.setAxisXDateTargetFormat("MM/dd");
                activity.volumeChart.setAxisXDateTargetFormat("MM/dd");
                activity.loadingDialog.show();
                // 24 * 3600 = 86400 seconds, one day.
                activity.requestQueue.add(
                        activity.buildKLineRequest(activity.handler, 24 * 3600, activity.coinId)
                );
                break;
            case 3:
                activity.selectedIndex = 3;
                activity.candleChart.setAxisXDateTargetFormat("MM/dd");
                activity.volumeChart.setAxisXDateTargetFormat("MM/dd");
                activity.loadingDialog.show();
                // 7 * 24 * 3600 = 604800 seconds, one week, using the same month/day format as the
                // daily period.
                activity.requestQueue.add(
                        activity.buildKLineRequest(activity.handler, 7 * 24 * 3600, activity.coinId)
                );
                break;
            default:
                break;
        }
    }
}
