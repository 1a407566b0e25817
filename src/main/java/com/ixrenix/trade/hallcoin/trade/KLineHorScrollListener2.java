package com.ixrenix.trade.hallcoin.trade;

/**
 * K线滚动
 * 横屏
 */
class KLineHorScrollListener2 implements cn.limc.androidcharts.d.a{
	final KLineHorActivity	activity;
	
	KLineHorScrollListener2(KLineHorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(cn.limc.androidcharts.b.c sender, int begin, int number) {
		activity.candleChart.setDisplayFrom(begin);
		activity.candleChart.setDisplayNumber(number);
		activity.candleChart.postInvalidate();
	}
}
