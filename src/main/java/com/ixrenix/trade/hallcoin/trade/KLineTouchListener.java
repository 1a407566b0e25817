/*
 * Mirrors each touch to both the candle and the volume chart of the K-line screen, so both charts
 * track the same point, and records the latest x and y on the activity. Each handler first calls
 * the base gesture listener. It then forwards a new PointF to both charts, using the matching
 * down, move or up method.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Touch event listener for scroll chart display. move PriceChart's crossx and crossy to
 * compatible touch point.
 *
 */
class KLineTouchListener extends cn.limc.androidcharts.event.OnTouchGestureListener {

    final KLineActivity activity;

    KLineTouchListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchDown(cn.limc.androidcharts.event.ITouchable view, MotionEvent event) {
        super.onTouchDown(view, event);
        activity.candleChart.touchDown(new PointF(event.getX(), event.getY()));
        activity.volumeChart.touchDown(new PointF(event.getX(), event.getY()));
        // touchX and touchY hold the raw event coordinates after each down, move and up, so they
        // reflect the latest of these events.
        activity.touchX = event.getX();
        activity.touchY = event.getY();
    }

    @Override
    public void onTouchMoved(cn.limc.androidcharts.event.ITouchable view, MotionEvent event) {
        super.onTouchMoved(view, event);
        activity.candleChart.touchMoved(new PointF(event.getX(), event.getY()));
        activity.volumeChart.touchMoved(new PointF(event.getX(), event.getY()));
        activity.touchX = event.getX();
        activity.touchY = event.getY();
    }

    @Override
    public void onTouchUp(cn.limc.androidcharts.event.ITouchable view, MotionEvent event) {
        super.onTouchUp(view, event);
        activity.candleChart.touchUp(new PointF(event.getX(), event.getY()));
        activity.volumeChart.touchUp(new PointF(event.getX(), event.getY()));
        activity.touchX = event.getX();
        activity.touchY = event.getY();
    }
}
