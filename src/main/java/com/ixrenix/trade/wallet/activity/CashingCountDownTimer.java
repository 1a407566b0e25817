/*
 * Drives CashingActivity's send-code button as a countdown. While it runs, the button is disabled,
 * held pressed and labeled with the seconds left. On finish the button gets its send-code label
 * back and becomes clickable again.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.CountDownTimer;

import com.ixrenix.trade.R;

class CashingCountDownTimer extends CountDownTimer {

    final CashingActivity activity;
    public CashingCountDownTimer(CashingActivity activity,long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        activity.sendCodeButton.setText(activity.getResources().getString(R.string.sendcode));
        this.activity.sendCodeButton.setEnabled(true);
        this.activity.sendCodeButton.setPressed(false);
    }

    @Override
    public void onTick(long millsUntilFinished) {
        this.activity.sendCodeButton.setEnabled(false);
        // Seconds come from integer division, so 59,999 ms left shows 59.
        activity.sendCodeButton.setText((millsUntilFinished / 1000) + activity.getResources().getString(R.string.senccodesecond));
        this.activity.sendCodeButton.setPressed(true);
    }
}
