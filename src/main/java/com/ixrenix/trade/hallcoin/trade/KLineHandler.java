/*
 * For message what 1, closes the loading dialog if it is showing, then redraws the candle chart
 * and then the volume chart; any other what value is ignored.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Handler;
import android.os.Message;

class KLineHandler extends Handler {
    final KLineHorBFActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread.
     */
    KLineHandler(KLineHorBFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.updateCandleChart();
                activity.updateVolumeChart();
                break;

            default:
                break;
        }
    }
}
