/*
 * For message 1, hides the loading indicator and redraws the candle chart and then the volume
 * chart from the activity's data, on this handler's looper thread. Other message codes are
 * ignored.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Handler;
import android.os.Message;

/**
 * This is the data handler when chart data loaded.
 *
 */
class KLineMessageHandler extends Handler {

    final KLineActivity activity;

    KLineMessageHandler(KLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.dismissLoading();
                activity.updateCandleChart();
                activity.updateVolumeChart();
                break;

            default:
                break;
        }
    }
}
