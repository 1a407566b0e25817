package com.ixrenix.trade.hallcoin.trade;

/**
 * K线同步
 */
class KLineHorBFSyncListener implements cn.limc.androidcharts.d.a{
	
	final KLineHorBFActivity	activity;
	
	KLineHorBFSyncListener(KLineHorBFActivity activity)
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
