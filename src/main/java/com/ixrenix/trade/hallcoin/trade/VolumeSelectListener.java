package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * listener for volume selected.
 *
 */
class VolumeSelectListener implements cn.limc.androidcharts.d.e {

    final KLineActivity activity;

    VolumeSelectListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(cn.limc.androidcharts.d.d view, int index) {
        // index comes from the volume chart and is applied to the candle data, so both data sets
        // must share the same indexing.
        cn.limc.androidcharts.c.j candle = (cn.limc.androidcharts.c.j) activity.candleChart.getStickData().a(index);
        String ma5 = "";
        // The size check stops an index past the end of the first line series from throwing; when
        // it fails the label stays empty.
        if (((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(0)).a().size() > index) {
            ma5 = ((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(0)).b() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.c.b) ((cn.limc.androidcharts.c.g) activity.candleChart
                    .getLinesData().get(0)).a().get(index)).b());

        }
        String ma10 = "";
        // Same bounds check for the second line series, which may be shorter.
        if (((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(1)).a().size() > index) {
            ma10 = ((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(1)).b() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.c.b) ((cn.limc.androidcharts.c.g) activity.candleChart
                    .getLinesData().get(1)).a().get(index)).b());

        }

        // Each value has two trailing spaces added so the labels are spaced apart in the rendered
        // text.
        String text = String.format("%s:%s\t%s:%s\t%s:%s\t%s:%s",
                activity.context.getResources().getString(R.string.open),
                candle.d() + "  ",
                activity.context.getResources().getString(R.string.high),
                candle.b() + "  ",
                activity.context.getResources().getString(R.string.low),
                candle.c() + "  ",
                activity.context.getResources().getString(R.string.close),
                candle.e() + "  ");
        activity.candleLabel.setText(Html.fromHtml(text));
        // The line values are placed inside font tags with fixed colours, so the text has to be
        // set through Html.fromHtml.
        text = ""
                + "VOL"
                + String.format(
                ":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t"
                        + "<font color=\"%s\">%s</font>",
                ((cn.limc.androidcharts.c.f) activity.volumeChart.getStickData().a(index))
                        .b(),
                "#00ffff", ma5, "#ff00ff", ma10);
        activity.maLabel.setText(Html.fromHtml(text));
        // The y value is reduced modulo the volume chart's height; for example, y 450 on a chart
        // 300 high becomes 150, which keeps the crosshair inside this chart.
        activity.volumeChart.setTouchPoint(new PointF(activity.candleChart.getTouchPoint().x,
                activity.candleChart.getTouchPoint().y
                        % activity.volumeChart.getHeight()));
        // Only the vertical crosshair line is shown on the volume chart.
        activity.volumeChart.setDisplayCrossXOnTouch(true);
        activity.volumeChart.setDisplayCrossYOnTouch(false);
        activity.volumeChart.postInvalidate();
        // touchIndex records the selected stick for the activity.
        activity.touchIndex = index;
    }
}
