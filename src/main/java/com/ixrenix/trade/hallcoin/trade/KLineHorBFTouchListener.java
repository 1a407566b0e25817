/*
 * Relays one touch gesture to two charts at once and records where the finger is. Each callback
 * lets the base gesture listener handle the event first, then passes the same point to the candle
 * chart and the volume chart, then stores its coordinates on the activity.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 触控
 */
class KLineHorBFTouchListener extends cn.limc.androidcharts.event.OnTouchGestureListener{
	/**
	 * Shared activity whose two charts each callback drives and whose touch fields it writes.
	 */
	final KLineHorBFActivity	activity;
	
	KLineHorBFTouchListener(KLineHorBFActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTouchDown(cn.limc.androidcharts.event.ITouchable sender, MotionEvent event) {
		super.onTouchDown(sender, event);
		activity.candleChart.touchDown(new PointF(event.getX(), event.getY()));
		activity.volumeChart.touchDown(new PointF(event.getX(), event.getY()));
		
		// These are set on down, move and up alike, so after release they hold the lift-off point.
		activity.touchX = event.getX();
		activity.touchY = event.getY();
	}
	
	@Override
	public void onTouchMoved(cn.limc.androidcharts.event.ITouchable sender, MotionEvent event) {
		super.onTouchMoved(sender, event);
		activity.candleChart.touchMoved(new PointF(event.getX(), event.getY()));
		activity.volumeChart.touchMoved(new PointF(event.getX(), event.getY()));
		
		activity.touchX = event.getX();
		activity.touchY = event.getY();
	}
	
	@Override
	public void onTouchUp(cn.limc.androidcharts.event.ITouchable sender, MotionEvent event) {
		super.onTouchUp(sender, event);
		activity.candleChart.touchUp(new PointF(event.getX(), event.getY()));
		activity.volumeChart.touchUp(new PointF(event.getX(), event.getY()));
		
		activity.touchX = event.getX();
		activity.touchY = event.getY();
	}
}
