/*
 * Keeps the volume chart in step with a scrolled chart. Each cursor change copies the visible
 * start index and count onto the volume chart and schedules a redraw with postInvalidate.
 */
package com.ixrenix.trade.hallcoin.trade;

/**
 * listener for scroll volume chart.
 *
 */
class KLineHorScrollListener implements cn.limc.androidcharts.event.IDisplayCursorListener {

    final KLineHorActivity activity;

    KLineHorScrollListener(KLineHorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCursorChanged(cn.limc.androidcharts.common.IDataCursor view, int displayFrom, int displayNumber) {
        activity.volumeChart.setDisplayFrom(displayFrom);
        activity.volumeChart.setDisplayNumber(displayNumber);
        activity.volumeChart.postInvalidate();
    }
}
