/*
 * Countdown for a send-code Button on VtrCoinTiXianActivity: each tick disables the button and
 * shows the remaining seconds, and onFinish restores the send_code label and re-enables it.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.ixrenix.trade.R;

class ButtonCountDownTimer extends CountDownTimer {
    final VtrCoinTiXianActivity activity;
    private Button button;

    public ButtonCountDownTimer(VtrCoinTiXianActivity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFinish() {

        button.setText(activity.context.getResources().getString(R.string.send_code));
        button.setEnabled(true);

        button.setPressed(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59400 ms left is shown as 59 followed by the second_reget
        // string.
        button.setText(String.format("%d%s", millisUntilFinished / 1000, activity.context.getResources().getString(R.string.second_reget)));
        button.setPressed(true);
    }
}
