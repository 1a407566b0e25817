package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 触控
 */
class KLineHorBFTouchListener extends cn.limc.androidcharts.d.i{
	final KLineHorBFActivity	activity;
	
	KLineHorBFTouchListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(cn.limc.androidcharts.d.d sender, MotionEvent event) {
		super.a(sender, event);
		activity.candleChart.a(new PointF(event.getX(), event.getY()));
		activity.volumeChart.a(new PointF(event.getX(), event.getY()));
		
		activity.lastPrice = event.getX();
		activity.scrollOffset = event.getY();
		com.ixrenix.trade.util.ToastUtil.showToast(activity.context, "X__"+activity.lastPrice+"Y__"+activity.scrollOffset);
	}
	
	@Override
	public void b(cn.limc.androidcharts.d.d sender, MotionEvent event) {
		super.b(sender, event);
		activity.candleChart.c(new PointF(event.getX(), event.getY()));
		activity.volumeChart.c(new PointF(event.getX(), event.getY()));
		
		activity.lastPrice = event.getX();
		activity.scrollOffset = event.getY();
		com.ixrenix.trade.util.ToastUtil.showToast(activity.context, "X__"+activity.lastPrice+"Y__"+activity.scrollOffset);
	}
	
	@Override
	public void c(cn.limc.androidcharts.d.d sender, MotionEvent event) {
		super.c(sender, event);
		activity.candleChart.b(new PointF(event.getX(), event.getY()));
		activity.volumeChart.b(new PointF(event.getX(), event.getY()));
		
		activity.lastPrice = event.getX();
		activity.scrollOffset = event.getY();
		com.ixrenix.trade.util.ToastUtil.showToast(activity.context, "X__"+activity.lastPrice+"Y__"+activity.scrollOffset);
	}
}
