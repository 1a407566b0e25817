/*
 * Responds to a touch on bar index of the landscape candle chart. It reads that candle and the
 * first two moving-average lines and writes localized open, high, low and close to mTVPriceChart.
 * It writes the volume and MA values as colored HTML to mTVVolume, then places the crosshair on
 * the volume chart at the same x.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * 选择显示
 */
class KLineHorSelectListener implements cn.limc.androidcharts.event.TouchedIndexListener
{
	final KLineHorActivity	activity;
	
	KLineHorSelectListener(KLineHorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTouchedIndex(cn.limc.androidcharts.event.ITouchable chart, int index) {
		cn.limc.androidcharts.entity.OHLCEntity stick = (cn.limc.androidcharts.entity.OHLCEntity) activity.candleChart.getStickData()
				.get(index);
		
		String ma5 = "";
		String ma10 = "";
		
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
				stick.getOpen()+"  ",
				activity.context.getResources().getString(R.string.str_high),
				stick.getHigh()+"  ",
				activity.context.getResources().getString(R.string.str_low),
				stick.getLow()+"  ",
				activity.context.getResources().getString(R.string.str_close),
				stick.getClose()+"  "
				);
		activity.mTVPriceChart.setText(Html.fromHtml(text));
		
		// The volume comes from the volume stick's high at the same index. The MA strings, each
		// titled from its line, are wrapped in cyan and magenta font tags.
		final String text2 = "VOL" + String.format(":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t<font color=\"%s\">%s</font>", (activity.volumeChart.getStickData()
				.get(index)).getHigh(), "#00ffff", ma5, "#ff00ff", ma10);
		activity.mTVVolume.setText(Html.fromHtml(text2));
		
		// The y coordinate is wrapped by the volume chart's height, for example y=450 with height
		// 300 gives 150. Only the vertical crosshair line is drawn there, with X on and Y off.
		activity.volumeChart.setTouchPoint(new PointF(activity.candleChart
				.getTouchPoint().x, activity.candleChart.getTouchPoint().y
				% activity.volumeChart.getHeight()));
		activity.volumeChart.setDisplayCrossXOnTouch(true);
		activity.volumeChart.setDisplayCrossYOnTouch(false);
		activity.volumeChart.postInvalidate();
	}
}
