/*
 * Responds to a touch on bar index of KLineHorBFActivity's candle chart. It shows that candle's
 * open, high, low and close in tvPrice and the same index's volume value (the stick's high) in
 * tvChange. It then mirrors the crosshair onto the volume chart.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;

/**
 * 选择显示
 */
class KLineHorBFSelectListener implements cn.limc.androidcharts.event.TouchedIndexListener{
	final KLineHorBFActivity	activity;
	
	KLineHorBFSelectListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTouchedIndex(cn.limc.androidcharts.event.ITouchable chart, int index) {
		cn.limc.androidcharts.entity.OHLCEntity stick = (cn.limc.androidcharts.entity.OHLCEntity) activity.candleChart.getStickData()
				.get(index);
		String text = String.format("开:%s\t高:%s\t低:%s\t收:%s", "" + stick.getOpen(), "" + stick.getHigh(), "" + stick.getLow()
				, "" + stick.getClose());
		activity.tvPrice.setText(text);
		
		text = String.format("成交量:%s", (activity.volumeChart.getStickData()
				.get(index)).getHigh());
		activity.tvChange.setText(text);
		
		// The y coordinate is wrapped by the volume chart's height so the point lands inside that
		// chart; for example, y=350 with height 200 gives 150. The volume list must have an entry
		// at index.
		activity.volumeChart.setTouchPoint(new PointF(activity.candleChart
				.getTouchPoint().x, activity.candleChart.getTouchPoint().y
				% activity.volumeChart.getHeight()));
		activity.volumeChart.setDisplayCrossXOnTouch(true);
		activity.volumeChart.postInvalidate();
	}
}
