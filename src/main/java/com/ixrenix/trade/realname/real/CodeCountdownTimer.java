/*
 * Counts down the SMS resend wait on the activity's send button. While it runs, each tick disables
 * the button and shows the seconds left. On finish it restores the resend label and enables the
 * button again.
 */
package com.ixrenix.trade.realname.real;

import android.os.CountDownTimer;

import com.ixrenix.trade.R;

class CodeCountdownTimer extends CountDownTimer {
    final RealVerifyActivity activity;

    public CodeCountdownTimer(RealVerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendSmsButton.setText(activity.getResources().getString(R.string.rlfr3_reSend));
        activity.sendSmsButton.setEnabled(true);
        activity.sendSmsButton.setPressed(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendSmsButton.setEnabled(false);
        activity.sendSmsButton.setPressed(true);
        // Integer division truncates, so 119500 ms left shows as 119 followed by the suffix
        // string.
        String str = String.format("%d%s", millisUntilFinished/1000, activity.getResources().getString(R.string.resendSendAfter));
        activity.sendSmsButton.setText(str);
    }
}
