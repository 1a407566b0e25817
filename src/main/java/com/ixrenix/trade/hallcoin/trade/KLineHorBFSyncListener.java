/*
 * Each time the display cursor of the chart this listener is registered on moves, copies its start
 * index and visible bar count onto KLineHorBFActivity's candle chart and redraws it, keeping the
 * panes in step.
 */
package com.ixrenix.trade.hallcoin.trade;

/**
 * K线同步
 */
class KLineHorBFSyncListener implements cn.limc.androidcharts.event.IDisplayCursorListener{
	
	final KLineHorBFActivity	activity;
	
	KLineHorBFSyncListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCursorChanged(cn.limc.androidcharts.common.IDataCursor sender, int begin, int number) {
		activity.candleChart.setDisplayFrom(begin);
		activity.candleChart.setDisplayNumber(number);
		activity.candleChart.postInvalidate();
	}
}
