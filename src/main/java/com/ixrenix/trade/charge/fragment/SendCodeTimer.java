/*
 * Counts down on a button. Each tick disables the button, keeps it pressed and shows the whole
 * seconds left followed by the localized seconds word. On finish the button is re-enabled,
 * released and relabeled to ask for a new code.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.CountDownTimer;
import android.widget.Button;

import com.ixrenix.trade.R;

class SendCodeTimer extends CountDownTimer {
    final CoinCashFragment fragment;
    private Button button;

    public SendCodeTimer(CoinCashFragment fragment, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onFinish() {
        this.button.setText(fragment.context.getResources().getString(R.string.reget_code));
        this.button.setEnabled(true);
        this.button.setPressed(false);

    }

    @Override
    public void onTick(long millisUntilFinished) {

        this.button.setEnabled(false);
        // Integer division truncates, so 119,600 ms left shows 119.
        this.button.setText(String.format("%d%s",millisUntilFinished / 1000,
                fragment.context.getResources().getString(R.string.second)));
        this.button.setPressed(true);
    }
}
