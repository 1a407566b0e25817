/*
 * Handles result messages on the lever apply screen. For both what 0 and what 1, success does
 * nothing beyond closing the loading dialog. Codes 10002 and 10005 toast exit_tip and log out, and
 * other codes toast resultMsg. Any other what goes to ErrorToaster.showErrorToast with a null
 * second argument.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class LeverApplyHandler
  extends Handler
{
  final LeverApplyActivity activity;
  
  LeverApplyHandler(LeverApplyActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // The dialog may be null or already closed, so it is dismissed only when it is showing.
    if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
      this.activity.loadingDialog.dismiss();
    }
    switch (msg.what)
    {
    case 0: 
      Bundle localBundle2 = msg.getData();
      if (localBundle2.getInt("resultCode") != 10000)
      {
        if ((localBundle2.getInt("resultCode") != 10002) && (localBundle2.getInt("resultCode") != 10005))
        {
          ToastUtil.showToast(this.activity.context, localBundle2.getString("resultMsg"));
          // break leaves the switch and skips the logout below, so only codes 10002 and 10005
          // reach it.
          break;
        }
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      break;
    case 1: 
      Bundle localBundle1 = msg.getData();
      if (localBundle1.getInt("resultCode") != 10000)
      {
        if ((localBundle1.getInt("resultCode") != 10002) && (localBundle1.getInt("resultCode") != 10005))
        {
          ToastUtil.showToast(this.activity.context, localBundle1.getString("resultMsg"));
          // The same early exit as for what 0.
          break;
        }
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      break;
    default: 
      ErrorToaster.showErrorToast(this.activity.context, null, msg.what);
      break;
    }
  }
}
