/*
 * Each time the display cursor of the chart this listener is registered on moves, copies the start
 * index and visible count to the landscape activity's candle chart and redraws it.
 */
package com.ixrenix.trade.hallcoin.trade;

/**
 * K线滚动
 * 横屏
 */
class KLineHorScrollListener2 implements cn.limc.androidcharts.event.IDisplayCursorListener{
	final KLineHorActivity	activity;
	
	KLineHorScrollListener2(KLineHorActivity activity)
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
