package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Touch event listener for scroll chart display. move PriceChart's crossx and crossy to
 * compatible touch point.
 *
 */
class KLineHorTouchListener extends cn.limc.androidcharts.d.i {

    /**
     * The overrides of a, b and c pass each touch point to both charts so their crosshairs move in
     * step.
     */
    final KLineHorActivity activity;

    KLineHorTouchListener(KLineHorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(cn.limc.androidcharts.d.d view, MotionEvent event) {
        // The superclass handling runs first, before the charts are updated.
        super.a(view, event);
        activity.candleChart.a(new PointF(event.getX(), event.getY()));
        activity.volumeChart.a(new PointF(event.getX(), event.getY()));
        // The last touch position is kept on the activity.
        activity.touchX = event.getX();
        activity.touchY = event.getY();
    }

    @Override
    public void b(cn.limc.androidcharts.d.d view, MotionEvent event) {
        super.b(view, event);
        activity.candleChart.c(new PointF(event.getX(), event.getY()));
        activity.volumeChart.c(new PointF(event.getX(), event.getY()));
        activity.touchX = event.getX();
        activity.touchY = event.getY();
    }

    @Override
    public void c(cn.limc.androidcharts.d.d view, MotionEvent event) {
        super.c(view, event);
        activity.candleChart.b(new PointF(event.getX(), event.getY()));
        activity.volumeChart.b(new PointF(event.getX(), event.getY()));
        activity.touchX = event.getX();
        activity.touchY = event.getY();
    }
}
