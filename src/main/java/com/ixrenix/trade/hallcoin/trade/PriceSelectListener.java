/*
 * For a touched index, fills the activity's two labels with the candle and volume values at that
 * index. It then moves the candle chart's cross to the volume chart's touch point and saves the
 * index on the activity. The volume sticks, the candle sticks and the candle chart's first two
 * moving-average lines are all read at the same index, so these lists line up by position.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * listener for price chart selected.
 *
 */
class PriceSelectListener implements cn.limc.androidcharts.event.TouchedIndexListener {

    final KLineActivity activity;

    PriceSelectListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchedIndex(cn.limc.androidcharts.event.ITouchable view, int index) {
        // index must be valid for both stick lists, because get is called on them without a bound
        // check.
        cn.limc.androidcharts.entity.IStickEntity volume = (cn.limc.androidcharts.entity.IStickEntity) activity.volumeChart.getStickData().get(index);
        cn.limc.androidcharts.entity.OHLCEntity candle = (cn.limc.androidcharts.entity.OHLCEntity) activity.candleChart.getStickData().get(index);

        String ma5 = "";
        // A moving-average line can be shorter than the stick data, so its value is shown only
        // when the first line has a point at index; otherwise ma5 stays empty.
        if (((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(0)).getLineData().size() > index) {
            // The label reads as the line's title, a colon, and the value formatted by
            // formatTwoDecimals.
            ma5 = ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(0)).getTitle() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.entity.DateValueEntity) ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart
                    .getLinesData().get(0)).getLineData().get(index)).getValue());

        }
        String ma10 = "";
        if (((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(1)).getLineData().size() > index) {
            ma10 = ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart.getLinesData().get(1)).getTitle() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.entity.DateValueEntity) ((cn.limc.androidcharts.entity.LineEntity) activity.candleChart
                    .getLinesData().get(1)).getLineData().get(index)).getValue());

        }

        // Each price is joined with two spaces before formatting, so each %s receives a String
        // rather than a double.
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
        // The volume shown is the stick's high value, while ma5 and ma10 are wrapped in font tags
        // colored #00ffff and #ff00ff.
        text = ""
                + "VOL"
                + String.format(
                ":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t"
                        + "<font color=\"%s\">%s</font>",
                volume.getHigh(),
                "#00ffff", ma5, "#ff00ff", ma10);
        activity.maLabel.setText(Html.fromHtml(text));
        // Taking y modulo the candle chart's height maps the volume chart's touch y into the
        // candle chart; for example, y 530 with height 400 becomes 130.
        activity.candleChart.setTouchPoint(new PointF(
                activity.volumeChart.getTouchPoint().x,
                activity.volumeChart.getTouchPoint().y
                        % activity.candleChart.getHeight()));
        activity.candleChart.setDisplayCrossXOnTouch(true);
        activity.candleChart.setDisplayCrossYOnTouch(true);
        activity.candleChart.postInvalidate();
        activity.touchIndex = index;
    }
}
