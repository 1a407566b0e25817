/*
 * For a touched index, fills the candle and moving-average labels from the candle chart and the
 * volume stick at that index. It then moves the volume chart's cross to the candle chart's touch
 * point and saves the index on the activity. On the volume chart only the X cross is enabled; the
 * Y cross is switched off.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * listener for volume selected.
 *
 */
class VolumeSelectListener implements cn.limc.androidcharts.event.TouchedIndexListener {

    final KLineActivity activity;

    VolumeSelectListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchedIndex(cn.limc.androidcharts.event.ITouchable view, int index) {
        // index must be valid for the candle sticks here and, further down, for the volume sticks,
        // since both get calls are unchecked.
        cn.limc.androidcharts.entity.OHLCEntity candle = (cn.limc.androidcharts.entity.OHLCEntity) activity.candleChart.getStickData().get(index);
        String ma5 = "";
        // A moving-average value is shown only if the first line has a point at index; otherwise
        // ma5 stays empty.
        if (((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(0)).getLineData().size() > index) {
            ma5 = ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(0)).getTitle() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.entity.DateValueEntity) ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart
                    .getLinesData().get(0)).getLineData().get(index)).getValue());

        }
        String ma10 = "";
        // The same length check applies to the second line, which fills ma10.
        if (((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(1)).getLineData().size() > index) {
            ma10 = ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(1)).getTitle() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.entity.DateValueEntity) ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart
                    .getLinesData().get(1)).getLineData().get(index)).getValue());

        }

        String text = String.format("%s:%s\t%s:%s\t%s:%s\t%s:%s",
                activity.context.getResources().getString(R.string.open),
                candle.getOpen() + "  ",
                activity.context.getResources().getString(R.string.high),
                candle.getHigh() + "  ",
                activity.context.getResources().getString(R.string.low),
                candle.getLow() + "  ",
                activity.context.getResources().getString(R.string.close),
                candle.getClose() + "  ");
        activity.candleLabel.setText(Html.fromHtml(text));
        // The volume text uses the high value of the volume stick at index, read straight from the
        // volume chart's data.
        text = ""
                + "VOL"
                + String.format(
                ":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t"
                        + "<font color=\"%s\">%s</font>",
                ((cn.limc.androidcharts.entity.IStickEntity) activity.volumeChart.getStickData().get(index))
                        .getHigh(),
                "#00ffff", ma5, "#ff00ff", ma10);
        activity.maLabel.setText(Html.fromHtml(text));
        // The candle chart's touch y is taken modulo the volume chart's height; for example, y 250
        // with height 200 gives 50, a point inside the volume chart.
        activity.volumeChart.setTouchPoint(new PointF(activity.candleChart.getTouchPoint().x,
                activity.candleChart.getTouchPoint().y
                        % activity.volumeChart.getHeight()));
        activity.volumeChart.setDisplayCrossXOnTouch(true);
        activity.volumeChart.setDisplayCrossYOnTouch(false);
        activity.volumeChart.postInvalidate();
        activity.touchIndex = index;
    }
}
