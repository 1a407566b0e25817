/*
 * Counts down on sendCodeButton of AddCoinAddressActivity. Each tick disables and presses the
 * button and shows the seconds left. At the end the button gets the send_again text and is enabled
 * again.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.CountDownTimer;

import com.ixrenix.trade.R;

class CountDownButtonTimer
  extends CountDownTimer
{
  final AddCoinAddressActivity activity;
  
  public CountDownButtonTimer(AddCoinAddressActivity activity, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }
  
  @Override
  public void onFinish()
  {
    this.activity.sendCodeButton.setText(this.activity.getResources().getString(R.string.send_again));
    this.activity.sendCodeButton.setEnabled(true);
    this.activity.sendCodeButton.setPressed(false);
  }
  
  @Override
  public void onTick(long millisUntilFinished)
  {
    this.activity.sendCodeButton.setEnabled(false);
    // Integer division floors the seconds: 59,800 ms left shows 59 followed by the time_send_again
    // text.
    this.activity.sendCodeButton.setText(millisUntilFinished / 1000L + this.activity.getResources().getString(R.string.time_send_again));
    this.activity.sendCodeButton.setPressed(true);
  }
}
