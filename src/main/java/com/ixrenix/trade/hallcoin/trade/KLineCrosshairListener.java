package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;

import cn.limc.androidcharts.c.f;
import cn.limc.androidcharts.c.j;
import cn.limc.androidcharts.d.d;
import cn.limc.androidcharts.d.e;

/**
 * 这个是兼顾交易量的十字叉显示
 */
class KLineCrosshairListener implements e {
    final KLineHorBFActivity activity;

    KLineCrosshairListener(KLineHorBFActivity activity) {
        this.activity = activity;
    }

    /**
     * The volume chart drives this listener: it fills both tip texts for the touched index and
     * mirrors the crosshair onto the candle chart.
     */
    @Override
    public void a(d source, int index) {

        //处理交易量tips信息和 数据信息
        f item = (f) activity.volumeChart.getStickData().a(index);
        String msg=String.format("成交量:%s",item.b());
        activity.tvChange.setText(msg);

        //处理蜡烛图tips信息和数据信息
        j coinItem = (j) activity.candleChart.getStickData().a(index);
        String coinMsg=String.format("开:%s\t高:%s\t低:%s\t收:%s",""+coinItem.d(),coinItem.b()+"",""+coinItem.c(),""+coinItem.e());
        activity.tvPrice.setText(coinMsg);
        //十字叉在交易量上所在的位置，需要转换到蜡烛图上
        activity.candleChart.setTouchPoint(new PointF(activity.volumeChart.getTouchPoint().x,activity.volumeChart.getTouchPoint().y%activity.candleChart.getHeight()));
        //刷新蜡烛图

        activity.candleChart.setDisplayCrossXOnTouch(true);
        activity.candleChart.setDisplayCrossYOnTouch(true);
        activity.candleChart.postInvalidate();
    }
}
