package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * 成交量同步
 */
class KLineHorVolSyncListener implements cn.limc.androidcharts.d.e{
	final KLineHorActivity	activity;
	
	KLineHorVolSyncListener(KLineHorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(cn.limc.androidcharts.d.d chart, int index) {
		cn.limc.androidcharts.c.f stick = (cn.limc.androidcharts.c.f) activity.volumeChart
				.getStickData().a(index);
		cn.limc.androidcharts.c.j stickData = (cn.limc.androidcharts.c.j) activity.candleChart
				.getStickData().a(index);
		
		String ma5 = "";
		String ma10 = "";
		
		if((activity.candleChart.getLinesData().get(0)).a().size() > index) {
			ma5 = (activity.candleChart.getLinesData().get(0)).b() + ":"
			+ CommonUtil.formatTwoDecimals((activity.candleChart.getLinesData().get(0)).a()
			.get(index).b());
		}
		
		if((activity.candleChart.getLinesData().get(1)).a().size() > index) {
			ma10 = (activity.candleChart.getLinesData().get(1)).b() + ":"
					+ CommonUtil.formatTwoDecimals((activity.candleChart.getLinesData().get(1)).a()
							.get(index).b());
		}
		
		final String text = String.format("%s:%s\t%s:%s\t%s:%s\t%s:%s",
				activity.context.getResources().getString(R.string.str_open),
				stickData.d()+"  ",
				activity.context.getResources().getString(R.string.str_high),
				stickData.b()+"  ",
				activity.context.getResources().getString(R.string.str_low),
				stickData.c()+"  ",
				activity.context.getResources().getString(R.string.str_close),
				stickData.e()+"  ");
		activity.priceText.setText(Html.fromHtml(text));
		
		final String text2 = "VOL" + String.format(":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t<font color=\"%s\">%s</font>", stick.b(), "#00ffff", ma5, "#ff00ff", ma10);
		activity.volumeText.setText(Html.fromHtml(text2));
		
		// 设置触控
		activity.candleChart.setTouchPoint(new PointF(activity.volumeChart
				.getTouchPoint().x, activity.volumeChart.getTouchPoint().y
				% activity.candleChart.getHeight()));
		activity.candleChart.setDisplayCrossXOnTouch(true);
		activity.candleChart.setDisplayCrossYOnTouch(true);
		activity.candleChart.postInvalidate();
	}
}
