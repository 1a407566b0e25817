package com.ixrenix.trade.hallcoin.trade;

import android.graphics.PointF;
import android.text.Html;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.CommonUtil;

/**
 * listener for price chart selected.
 *
 */
class PriceSelectListener implements cn.limc.androidcharts.d.e {

    final KLineActivity activity;

    PriceSelectListener(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(cn.limc.androidcharts.d.d view, int index) {
        // The volume and candle sticks at the same index are read together, so the two data lists
        // have to stay the same length and in the same order.
        cn.limc.androidcharts.c.f volume = (cn.limc.androidcharts.c.f) activity.volumeChart.getStickData().a(index);
        cn.limc.androidcharts.c.j candle = (cn.limc.androidcharts.c.j) activity.candleChart.getStickData().a(index);

        String ma5 = "";
        // Without this size check, an index past the end of the first line series would throw.
        if (((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(0)).a().size() > index) {
            ma5 = ((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(0)).b() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.c.b) ((cn.limc.androidcharts.c.g) activity.candleChart
                    .getLinesData().get(0)).a().get(index)).b());

        }
        String ma10 = "";
        // Same bounds check for the second line series.
        if (((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(1)).a().size() > index) {
            ma10 = ((cn.limc.androidcharts.c.g) activity.candleChart.getLinesData().get(1)).b() + ":"
                    + CommonUtil.formatTwoDecimals(((cn.limc.androidcharts.c.b) ((cn.limc.androidcharts.c.g) activity.candleChart
                    .getLinesData().get(1)).a().get(index)).b());

        }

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
        text = ""
                + "VOL"
                + String.format(
                ":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t"
                        + "<font color=\"%s\">%s</font>",
                volume.b(),
                "#00ffff", ma5, "#ff00ff", ma10);
        activity.maLabel.setText(Html.fromHtml(text));
        // The volume chart's y value is reduced modulo the candle chart's height to keep the
        // crosshair inside the candle chart.
        activity.candleChart.setTouchPoint(new PointF(
                activity.volumeChart.getTouchPoint().x,
                activity.volumeChart.getTouchPoint().y
                        % activity.candleChart.getHeight()));
        activity.candleChart.setDisplayCrossXOnTouch(true);
        // Unlike the volume chart, the candle chart shows both crosshair lines.
        activity.candleChart.setDisplayCrossYOnTouch(true);
        activity.candleChart.postInvalidate();
        activity.touchIndex = index;
    }
}
