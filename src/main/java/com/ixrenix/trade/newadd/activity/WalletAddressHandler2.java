/*
 * Applies wallet-address results. When what 0 reports success, it copies the ids of the first
 * three entries of addressList into coinId1 to coinId3. For codes 10002 and 10005 it logs out,
 * toasts the server's resultMsg rather than exit_tip, and closes the screen; other codes toast
 * resultMsg. For what 1, only a failure shows a toast. Any other what goes to ErrorToaster.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.newadd.model.CoinAddressListModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class WalletAddressHandler2
  extends Handler
{
  final WalletAddressActivity activity;
  
  WalletAddressHandler2(WalletAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
      this.activity.loadingDialog.dismiss();
    }
    switch (msg.what)
    {
    case 0: 
      Bundle bundle = msg.getData();
      // The ids come from the activity's addressList, so that list must be filled before this
      // message arrives; the bundle carries only the code and the message.
      if (bundle.getInt("resultCode") == 10000)
      {
        // The loop body reads indexes 0, 1 and 2 whatever i is; indexes 1 and 2 are read only
        // when the list holds that many entries.
        if ((this.activity.addressList != null) && (this.activity.addressList.size() > 0)) {
          for (int i = 0; i < this.activity.addressList.size(); i++)
          {
            this.activity.coinId1 = ((CoinAddressListModel)this.activity.addressList.get(0)).getId();
            if (this.activity.addressList.size() > 1) {
              // With two entries, coinId3 is not touched and keeps its earlier value. With one
              // entry, coinId2 and coinId3 both keep theirs.
              this.activity.coinId2 = ((CoinAddressListModel)this.activity.addressList.get(1)).getId();
            }
            if (this.activity.addressList.size() > 2) {
              this.activity.coinId3 = ((CoinAddressListModel)this.activity.addressList.get(2)).getId();
            }
          }
        }
      }
      else if ((bundle.getInt("resultCode") == 10002) || (bundle.getInt("resultCode") == 10005))
      {
        // session no longer valid: log out and close the screen
        SessionManager.getInstance().logout();
        // finish closes this screen after the toast, while the other handlers here stay open after
        // a logout.
        ToastUtil.showToast(this.activity.context, bundle.getString("resultMsg"));
        this.activity.finish();
      }
      else
      {
        ToastUtil.showToast(this.activity.context, bundle.getString("resultMsg"));
      }
      break;
    case 1: 
      Bundle localBundle2 = msg.getData();
      if (localBundle2.getInt("resultCode") != 10000) {
        ToastUtil.showToast(this.activity.context, localBundle2.getString("resultMsg"));
      }
      break;
    default: 
      ErrorToaster.showErrorToast(this.activity.context, null, msg.what);
      break;
    }
  }
}
