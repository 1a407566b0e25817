package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;

/**
 * 选择显示
 */
class KLineHorBFSelectListener implements cn.limc.androidcharts.d.e{
	final KLineHorBFActivity	activity;
	
	KLineHorBFSelectListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(cn.limc.androidcharts.d.d chart, int index) {
		cn.limc.androidcharts.c.j stick = (cn.limc.androidcharts.c.j) activity.candleChart.getStickData()
				.a(index);
		String text = String.format("开:%s\t高:%s\t低:%s\t收:%s", "" + stick.d(), "" + stick.b(), "" + stick.c()
				, "" + stick.e());
		activity.priceText.setText(text);
		
		text = String.format("成交量:%s", (activity.volumeChart.getStickData()
				.a(index)).b());
		activity.volumeText.setText(text);
		
		activity.volumeChart.setTouchPoint(new PointF(activity.candleChart
				.getTouchPoint().x, activity.candleChart.getTouchPoint().y
				% activity.volumeChart.getHeight()));
		activity.volumeChart.setDisplayCrossXOnTouch(true);
		activity.volumeChart.postInvalidate();
	}
}
