/*
 * Shows crosshair details when the volume chart reports a touched bar. It fills the volume label
 * and the OHLC label for the same index, then mirrors the touch point onto the candle chart and
 * redraws it.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;

import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.OHLCEntity;
import cn.limc.androidcharts.event.ITouchable;
import cn.limc.androidcharts.event.TouchedIndexListener;

/**
 * 这个是兼顾交易量的十字叉显示
 */
class KLineCrosshairListener implements TouchedIndexListener {
    final KLineHorBFActivity activity;

    KLineCrosshairListener(KLineHorBFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchedIndex(ITouchable source, int index) {

        //处理交易量tips信息和 数据信息
        IStickEntity item = (IStickEntity) activity.volumeChart.getStickData().get(index);
        // The same index is read from both charts, so their data lists must stay aligned
        // one-to-one, as KLineDataListener builds them. The volume label reads getHigh of the
        // stick.
        String msg=String.format("成交量:%s",item.getHigh());
        activity.tvChange.setText(msg);

        //处理蜡烛图tips信息和数据信息
        OHLCEntity coinItem = (OHLCEntity) activity.candleChart.getStickData().get(index);
        String coinMsg=String.format("开:%s\t高:%s\t低:%s\t收:%s",""+coinItem.getOpen(),coinItem.getHigh()+"",""+coinItem.getLow(),""+coinItem.getClose());
        // Next, the candle crosshair reuses the volume touch x, and y is reduced modulo the candle
        // chart height; for example, y 350 over a 300 px chart becomes 50.
        activity.tvPrice.setText(coinMsg);
        //十字叉在交易量上所在的位置，需要转换到蜡烛图上
        activity.candleChart.setTouchPoint(new PointF(activity.volumeChart.getTouchPoint().x,activity.volumeChart.getTouchPoint().y%activity.candleChart.getHeight()));
        //刷新蜡烛图

        activity.candleChart.setDisplayCrossXOnTouch(true);
        activity.candleChart.setDisplayCrossYOnTouch(true);
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        activity.candleChart.postInvalidate();
    }
}
