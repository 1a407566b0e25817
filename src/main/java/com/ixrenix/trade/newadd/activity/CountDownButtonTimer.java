package com.ixrenix.trade.newadd.activity;

import android.os.CountDownTimer;

import com.ixrenix.trade.R;

/**
 * Countdown on the send-code button; the button stays disabled until onFinish.
 */
class CountDownButtonTimer
  extends CountDownTimer
{
  final AddCoinAddressActivity activity;
  
  public CountDownButtonTimer(AddCoinAddressActivity paramAddCoinAddressActivity, long paramLong1, long paramLong2)
  {
    super(paramLong1, paramLong2);
    this.activity = paramAddCoinAddressActivity;
  }
  
  @Override
  public void onFinish()
  {
    this.activity.sendCodeButton.setText(this.activity.getResources().getString(R.string.send_again));
    this.activity.sendCodeButton.setEnabled(true);
    this.activity.sendCodeButton.setPressed(false);
  }
  
  @Override
  public void onTick(long paramLong)
  {
    this.activity.sendCodeButton.setEnabled(false);
    // Shows whole seconds left, for example 59500 ms gives 59 followed by the suffix string.
    this.activity.sendCodeButton.setText(paramLong / 1000L + this.activity.getResources().getString(R.string.time_send_again));
    this.activity.sendCodeButton.setPressed(true);
  }
}
