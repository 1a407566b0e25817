/*
 * Each time the display cursor of the chart this listener is registered on moves, copies its start
 * index and visible bar count onto KLineHorBFActivity's volume chart and redraws it, so both panes
 * scroll together.
 */
package com.ixrenix.trade.hallcoin.trade;

/**
 * k线图滚动
 */
class KLineHorBFScrollListener implements cn.limc.androidcharts.event.IDisplayCursorListener{
	
	final KLineHorBFActivity	activity;
	
	KLineHorBFScrollListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCursorChanged(cn.limc.androidcharts.common.IDataCursor sender, int begin, int number) {
		activity.volumeChart.setDisplayFrom(begin);
		activity.volumeChart.setDisplayNumber(number);
		activity.volumeChart.postInvalidate();
	}
}
