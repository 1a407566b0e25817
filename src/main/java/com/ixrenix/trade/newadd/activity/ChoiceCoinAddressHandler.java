/*
 * Updates the address-picker screen from result messages. It closes the loading dialog if it is
 * showing, refreshes the adapter when what 0 reports success, and toasts or logs out on failure
 * codes. Any other what goes to ErrorToaster. When a what 0 arrives, its rows are already in
 * addresses, because ChoiceCoinAddressSuccessListener appends them before sending.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class ChoiceCoinAddressHandler
  extends Handler
{
  final ChoiceCoinAddressActivity activity;
  
  ChoiceCoinAddressHandler(ChoiceCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // The null check covers messages that arrive when no dialog was created, and isShowing skips
    // one that is already closed.
    if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing())) {
      this.activity.loadingDialog.dismiss();
    }
    switch (msg.what)
    {
    case 0: 
      Bundle bundle = msg.getData();
      if (bundle.getInt("resultCode") == 10000) {
        // Only a redraw is needed, because the listener changed the list contents before it sent
        // this message.
        this.activity.addressAdapter.notifyDataSetChanged();
      } else if ((bundle.getInt("resultCode") != 10002) && (bundle.getInt("resultCode") != 10005)) {
        ToastUtil.showToast(this.activity.context, bundle.getString("resultMsg"));
      } else {
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      break;
    default: 
      ErrorToaster.showErrorToast(this.activity.context, null, msg.what);
      break;
    }
    // show the empty view only when there are no addresses
    if (this.activity.addresses.size() <= 0)
    {
      this.activity.emptyView.setVisibility(View.VISIBLE);
      return;
    }
    // Invisible, so the empty view keeps its space in the layout.
    this.activity.emptyView.setVisibility(View.INVISIBLE);
  }
}
