/*
 * Mirrors the candle-chart touch handler for touches on the volume chart. At the touched index it
 * reads both the volume stick and the candle, fills the same price label and the same volume and
 * MA label, and moves the candle chart's crosshair to the touched x. Both stick lists must have an
 * element at index. That holds when the data response listener builds them together, one pair per
 * record.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * 成交量同步
 */
class KLineHorVolSyncListener implements cn.limc.androidcharts.event.TouchedIndexListener{
	final KLineHorActivity	activity;
	
	KLineHorVolSyncListener(KLineHorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTouchedIndex(cn.limc.androidcharts.event.ITouchable chart, int index) {
		// Both lists are read at the same index because the response listener adds exactly one
		// candle and one volume entry per record.
		cn.limc.androidcharts.entity.IStickEntity stick = (cn.limc.androidcharts.entity.IStickEntity) activity.volumeChart
				.getStickData().get(index);
		cn.limc.androidcharts.entity.OHLCEntity stickData = (cn.limc.androidcharts.entity.OHLCEntity) activity.candleChart
				.getStickData().get(index);
		
		String ma5 = "";
		String ma10 = "";
		
		// The MA value is shown only if the line reaches index, since a moving average can have
		// fewer points than candles; otherwise the string stays empty.
		if((activity.candleChart.getLinesData().get(0)).getLineData().size() > index) {
			ma5 = (activity.candleChart.getLinesData().get(0)).getTitle() + ":"
			+ CommonUtil.formatTwoDecimals((activity.candleChart.getLinesData().get(0)).getLineData()
			.get(index).getValue());
		}
		
		if((activity.candleChart.getLinesData().get(1)).getLineData().size() > index) {
			ma10 = (activity.candleChart.getLinesData().get(1)).getTitle() + ":"
					+ CommonUtil.formatTwoDecimals((activity.candleChart.getLinesData().get(1)).getLineData()
							.get(index).getValue());
		}
		
		final String text = String.format("%s:%s\t%s:%s\t%s:%s\t%s:%s",
				activity.context.getResources().getString(R.string.str_open),
				stickData.getOpen()+"  ",
				activity.context.getResources().getString(R.string.str_high),
				stickData.getHigh()+"  ",
				activity.context.getResources().getString(R.string.str_low),
				stickData.getLow()+"  ",
				activity.context.getResources().getString(R.string.str_close),
				stickData.getClose()+"  ");
		activity.mTVPriceChart.setText(Html.fromHtml(text));
		
		// The volume value here comes from the touched volume stick itself, not from the candle.
		final String text2 = "VOL" + String.format(":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t<font color=\"%s\">%s</font>", stick.getHigh(), "#00ffff", ma5, "#ff00ff", ma10);
		activity.mTVVolume.setText(Html.fromHtml(text2));
		
		// 设置触控
		activity.candleChart.setTouchPoint(new PointF(activity.volumeChart
				.getTouchPoint().x, activity.volumeChart.getTouchPoint().y
				% activity.candleChart.getHeight()));
		activity.candleChart.setDisplayCrossXOnTouch(true);
		// Unlike the candle-to-volume direction, both crosshair lines are drawn on the candle
		// chart.
		activity.candleChart.setDisplayCrossYOnTouch(true);
		activity.candleChart.postInvalidate();
	}
}
