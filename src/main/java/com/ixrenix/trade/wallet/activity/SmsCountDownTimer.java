/*
 * Countdown driving BindBankCardActivity.sendCodeButton: each tick disables the button and shows
 * the seconds left, and onFinish puts back the send_code label and re-enables it.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.CountDownTimer;

import com.ixrenix.trade.R;

class SmsCountDownTimer extends CountDownTimer {
    final BindBankCardActivity activity;

    public SmsCountDownTimer(BindBankCardActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setText(activity.getResources().getString(R.string.send_code));
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setPressed(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label set below uses integer division and then concatenation, so 30000 ms left
        // becomes 30 followed by the second_reget text.
        activity.sendCodeButton.setEnabled(false);
        // 防止重复点击
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + activity.getResources().getString(R.string.second_reget));
        activity.sendCodeButton.setPressed(true);
    }
}
