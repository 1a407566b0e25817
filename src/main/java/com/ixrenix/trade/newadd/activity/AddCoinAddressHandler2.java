/*
 * Turns result bundles into toasts, a timer start or a screen exit on the add-address screen. Both
 * message kinds follow one rule: code 10000 succeeds, codes 10002 and 10005 show exit_tip and log
 * out through SessionManager, and any other code shows the server's resultMsg. For what 0, success
 * starts countDownTimer. For what 1, which AddCoinAddressSuccessListener sends, success closes the
 * screen.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class AddCoinAddressHandler2
  extends Handler
{
  final AddCoinAddressActivity activity;
  
  AddCoinAddressHandler2(AddCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // Runs before the switch, so even an unknown what value clears the loading state.
    this.activity.dismissLoading();
    switch (msg.what)
    {
    case 0: 
      Bundle localBundle2 = msg.getData();
      if (localBundle2.getInt("resultCode") == 10000)
      {
        ToastUtil.showToast(this.activity.context, localBundle2.getString("resultMsg"));
        // Starting the timer disables sendCodeButton and counts down on it (CountDownButtonTimer).
        this.activity.countDownTimer.start();
      }
      else if ((localBundle2.getInt("resultCode") != 10002) && (localBundle2.getInt("resultCode") != 10005))
      {
        ToastUtil.showToast(this.activity.context, localBundle2.getString("resultMsg"));
      }
      else
      {
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      break;
    case 1: 
      Bundle localBundle1 = msg.getData();
      if (localBundle1.getInt("resultCode") == 10000)
      {
        ToastUtil.showToast(this.activity.context, localBundle1.getString("resultMsg"));
        Intent intent = new Intent();
        // -1 is Activity.RESULT_OK, so the caller receives RESULT_OK with an Intent that has no
        // extras.
        this.activity.setResult(-1, intent);
        this.activity.finish();
      }
      else if ((localBundle1.getInt("resultCode") != 10002) && (localBundle1.getInt("resultCode") != 10005))
      {
        ToastUtil.showToast(this.activity.context, localBundle1.getString("resultMsg"));
      }
      else
      {
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      break;
    default: 
      break;
    }
  }
}
