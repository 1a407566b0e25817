/*
 * Keeps the candle chart in step with a scrolled chart. Each cursor change copies the visible
 * start index and count onto the candle chart and schedules a redraw.
 */
package com.ixrenix.trade.hallcoin.trade;

/**
 * line chart scroll listener.
 *
 */
class PriceChartScrollListener implements cn.limc.androidcharts.event.IDisplayCursorListener {

    final KLineActivity activity;

    PriceChartScrollListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCursorChanged(cn.limc.androidcharts.common.IDataCursor view, int displayFrom, int displayNumber) {
        activity.candleChart.setDisplayFrom(displayFrom);
        activity.candleChart.setDisplayNumber(displayNumber);
        activity.candleChart.postInvalidate();
    }
}
