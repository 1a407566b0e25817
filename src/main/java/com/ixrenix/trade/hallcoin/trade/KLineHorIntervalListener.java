/*
 * Maps a period tab index from 0 to 3 to a candle interval in seconds: 300, 3600, 3600*24 = 86400
 * and 3600*24*7 = 604800. It sets matching x-axis date formats on both charts, shows the loading
 * dialog and queues a fetch for the activity's coin. It then records the tab in periodIndex. Any
 * other index does nothing.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.ixrenix.trade.view.OnItemSelectListener;

/**
 * k线图周期点击
 */
class KLineHorIntervalListener implements OnItemSelectListener{
	final KLineHorBFActivity	activity;
	
	KLineHorIntervalListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(int i) {
		switch (i) {
		case 0:
			activity.candleChart.setAxisXDateTargetFormat("HH:mm");
			activity.volumeChart.setAxisXDateTargetFormat("HH:mm");
			// The dialog is shown before queuing, so it is already visible when the response
			// handler later dismisses it.
			activity.loadingDialog.show();
			activity.requestQueue.add(activity.requestPeriodData(activity.handler, 300L, activity.coinId));
			activity.periodIndex = 0;
			break;
		case 1:
			activity.candleChart.setAxisXDateTargetFormat("dd HH");
			// On the hourly tab the volume axis keeps minutes while the candle axis shows only day
			// and hour.
			activity.volumeChart.setAxisXDateTargetFormat("dd HH:mm");
			activity.loadingDialog.show();
			activity.requestQueue.add(activity.requestPeriodData(activity.handler, 3600L, activity.coinId));
			activity.periodIndex = 1;
			break;
		case 2:
			activity.candleChart.setAxisXDateTargetFormat("MM/dd");
			activity.volumeChart.setAxisXDateTargetFormat("MM/dd");
			activity.loadingDialog.show();
			activity.requestQueue.add(activity.requestPeriodData(activity.handler, 3600L*24, activity.coinId));
			activity.periodIndex = 2;
			break;
		case 3:
			activity.candleChart.setAxisXDateTargetFormat("MM/dd");
			activity.volumeChart.setAxisXDateTargetFormat("MM/dd");
			activity.loadingDialog.show();
			activity.requestQueue.add(activity.requestPeriodData(activity.handler, 3600L*24*7, activity.coinId));
			activity.periodIndex = 3;
			break;
		}
	}
}
