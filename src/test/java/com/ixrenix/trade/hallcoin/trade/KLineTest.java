package com.ixrenix.trade.hallcoin.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.OHLCEntity;

import com.ixrenix.trade.AppTest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;

import java.util.List;

import org.junit.Test;

/** The K-line screens: candles made from the server's trades, per period. */
public class KLineTest extends AppTest {

    /** From the Trade tab's K-line button: the quote readable, 5-minute candles, a touched candle's prices,
     *  other periods. */
    @Test
    public void showsCandlesPerPeriod() {
        KLineActivity k = openKLine();
        assertTrue(shownTexts(k).contains("42000.0"));
        for (int id : new int[] {R.id.textview_kline_last, R.id.textview_kline_change, R.id.textview_kline_volume,
                R.id.textview_kline_low, R.id.textview_kline_high}) {
            TextView t = k.findViewById(id);
            // Only the last colored span, the value, is checked; what comes before it is the
            // label.
            ForegroundColorSpan[] spans = ((Spanned) t.getText()).getSpans(0, t.length(), ForegroundColorSpan.class);
            assertTrue(readable(spans[spans.length - 1].getForegroundColor(), t)); // the value, in white
        }
        assertTrue(readable(k.candleLabel.getCurrentTextColor(), k.candleLabel));
        // A touch at 35% of the chart's width, half its height, picks a candle whose index is kept
        // in touchIndex.
        touch(k.candleChart, MotionEvent.ACTION_DOWN, 0.35f);
        OHLCEntity c = (OHLCEntity) k.candleData.get(k.touchIndex);
        // Label fields are separated by a space and a tab, with a trailing space after the close.
        assertEquals(String.format("Open:%s \tHigh:%s \tLow:%s \tClose:%s ", c.getOpen(), c.getHigh(), c.getLow(),
                c.getClose()), k.candleLabel.getText().toString());
        k.findViewById(R.id.button_kline_week1).performClick();
        // A week's candles are fewer than the ten 5-minute ones.
        waitFor(() -> k.candleData.size() < 10);
        assertEquals(8.5, volume(k.volumeData), 1e-9); // every BTC trade, in fewer candles
    }

    /** Full screen from the K-line screen; the period picked there comes back to it. */
    @Test
    public void fullScreenReturnsItsPeriod() {
        KLineActivity k = openKLine();
        touch(k.candleChart, MotionEvent.ACTION_DOWN, 0.35f);
        k.findViewById(R.id.imageview_kline_fullscreen).performClick();
        KLineHorActivity h = opened(k, KLineHorActivity.class);
        // The full screen first shows the same ten 5-minute candles, so the touched index from the
        // K-line screen still points at a candle.
        waitFor(() -> h.candleData.size() == 10);
        OHLCEntity c = (OHLCEntity) h.candleData.get(k.touchIndex);
        // The touched candle's prices carry over to the full screen.
        assertTrue(h.mTVPriceChart.getText().toString().startsWith("Open:" + c.getOpen() + " \tHigh:" + c.getHigh()));

        // The segment control is touched on lift at 60% of its width.
        touch(h.findViewById(R.id.segment_control), MotionEvent.ACTION_UP, 0.6f); // "1 day"
        waitFor(() -> h.candleData.size() < 10);
        h.findViewById(R.id.iv_title_back).performClick();
        // Index 2 is the "1 day" period.
        assertEquals(2, back(k, h));
        // The K-line screen reloads with the returned period.
        waitFor(() -> k.candleData.size() == h.candleData.size() && k.periodIndex == 2);
    }

    /** The full screen opens on the period the K-line screen's buttons chose; the system Back key returns
     *  the period its own buttons picked. */
    @Test
    public void systemBackReturnsThePeriod() {
        KLineActivity k = openKLine();
        k.findViewById(R.id.button_kline_week1).performClick();
        k.findViewById(R.id.imageview_kline_fullscreen).performClick();
        KLineHorActivity h = opened(k, KLineHorActivity.class);
        waitFor(() -> h.candleData.size() > 0 && h.candleData.size() < 10); // a week's candles, not 5 minutes'
        h.findViewById(R.id.btn_1_hour).performClick();
        h.onBackPressed();
        // The system Back key also returns a result; index 1 is the "1 hour" period.
        assertEquals(1, back(k, h));
    }

    private static KLineActivity openKLine() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_trade).performClick();
        // The tab switch is given time to settle, and the K-line button is pressed only once the
        // Trade tab's image shows.
        idleFor(600);
        waitFor(() -> main.findViewById(R.id.photoImage).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rightButton).performClick();
        KLineActivity k = opened(main, KLineActivity.class);
        waitFor(() -> k.candleData.size() == 10); // ten BTC trades, each in its own 5 minutes
        return k;
    }

    /** The landscape screen's result handed back to the K-line screen; returns its period. */
    private static int back(KLineActivity k, Activity h) {
        // The landscape screen must have finished with RESULT_OK; its result is then handed to the
        // K-line screen by hand.
        assertTrue(h.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
        Intent result = shadowOf(h).getResultIntent();
        shadowOf(k).receiveResult(new Intent(k, KLineHorActivity.class), Activity.RESULT_OK, result);
        // Gives -1 when the result carries no period index.
        return result.getIntExtra("index", -1);
    }

    private static void touch(View v, int action, float at) {
        long t = SystemClock.uptimeMillis();
        // Down and event times are equal and no meta keys are set; the touch lands at the given
        // fraction of the width, halfway down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() * at, v.getHeight() / 2f, 0));
    }

    /**
     * Each volume stick's height is held as its high, so summing highs gives the total volume
     * traded.
     */
    private static double volume(List<IStickEntity> sticks) {
        double sum = 0;
        for (IStickEntity s : sticks) {
            sum += s.getHigh();
        }
        return sum;
    }
}
