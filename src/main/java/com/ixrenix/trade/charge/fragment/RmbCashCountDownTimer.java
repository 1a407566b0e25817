package com.ixrenix.trade.charge.fragment;

import android.os.CountDownTimer;

import com.ixrenix.trade.R;

/**
 * Countdown for the resend code button. The button stays disabled until onFinish.
 */
class RmbCashCountDownTimer extends CountDownTimer {

    final RmbCashFragment fragment;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public RmbCashCountDownTimer(RmbCashFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (!fragment.isAdded() || fragment.sendCodeText == null) {
            return;
        }
        fragment.sendCodeText.setText(fragment.getResources().getString(R.string.get_code_msg));
        fragment.sendCodeText.setEnabled(true);
        fragment.sendCodeText.setPressed(false);
    }

    @Override
    public void onTick(long l) {
        // sendCodeText may be null here if the view is gone, and the fragment may be detached;
        // onFinish checks both as well.
        if (fragment.isAdded() && fragment.sendCodeText != null) {
            fragment.sendCodeText.setEnabled(false);
            // Shows whole seconds left. For example, 59400 ms remaining shows as 59 followed by
            // the after_code text.
            fragment.sendCodeText.setText((l / 1000) + fragment.getResources().getString(R.string.after_code));
            fragment.sendCodeText.setPressed(true);
        }
    }
}
