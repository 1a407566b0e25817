/*
 * Delayed step posted by UpdateHandler: through the handler's activity it sets RESULT_OK with an
 * empty Intent, stored in choiceIntent, and then finishes the activity.
 */
package com.ixrenix.trade.wallet.activity;

import android.app.Activity;
import android.content.Intent;

class FinishRunnable implements Runnable {
    final UpdateHandler handler;

    FinishRunnable(UpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.choiceIntent = new Intent();
        handler.activity.setResult(Activity.RESULT_OK, handler.activity.choiceIntent);
        handler.activity.finish();
    }
}
