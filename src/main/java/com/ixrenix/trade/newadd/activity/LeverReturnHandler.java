/*
 * Processes the messages posted to LeverReturnActivity's handler and turns each reply into UI
 * effects. Message 0 carries a Bundle with resultCode and resultMsg: code 10000 toasts the message
 * and finishes the activity. For what 19 with code 10000, the handler fills the fee from
 * OrderStore's order list. In both messages, codes 10002 and 10005 show the invalid-signature tip
 * and call SessionManager's logout, and any other code toasts resultMsg. Unknown what values go to
 * ErrorToaster.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.OrderModel;
import com.ixrenix.trade.wallet.model.OrderStore;

class LeverReturnHandler extends Handler {
    final LeverReturnActivity activity;

    LeverReturnHandler(LeverReturnActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading indicator is closed before the switch, so every message, error codes
        // included, ends the wait.
        activity.dismissLoading();

        switch (msg.what) {
            case 0:
                Bundle data2 = msg.getData();
                if (data2.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity.context, data2.getString("resultMsg"), Toast.LENGTH_SHORT);
                    activity.finish();
                } else if (data2.getInt("resultCode") == 10002 || data2.getInt("resultCode") == 10005) {
                    // For these two codes the toast uses a fixed local string in place of the
                    // server's resultMsg.
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.tip_invalid_signature));
                    SessionManager.getInstance().logout();
                } else {

                    ToastUtil.showToast(activity.context, data2.getString("resultMsg"), Toast.LENGTH_SHORT);
                }
                break;
            case 19:

                Bundle data3 = msg.getData();
                if (data3.getInt("resultCode") == 10000) {

                    // Each order whose code matches activity.leverType, ignoring case, is applied;
                    // with several matches the last one wins, because each match overwrites fee
                    // and the amount text.
                    for (int i = 0; i < OrderStore.getInstance().getOrders().size(); i++) {
                        OrderModel orderPre = (OrderModel) OrderStore.getInstance().getOrders().get(i);
                        if (((OrderModel) OrderStore.getInstance().getOrders().get(i)).getCode().equalsIgnoreCase(activity.leverType)) {
                            activity.fee = ((OrderModel) OrderStore.getInstance().getOrders().get(i)).getPrice();
                            // The text is the fee followed by the lever type of
                            // activity.leverApply, e.g. a fee printed as 0.5 and type BTC gives
                            // 0.5BTC.
                            activity.tvAmount.setText(activity.fee + activity.leverApply.getFleverType());
                        }

                    }

                } else if (data3.getInt("resultCode") == 10002 || data3.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.tip_invalid_signature));
                    SessionManager.getInstance().logout();
                } else {

                    ToastUtil.showToast(activity.context, data3.getString("resultMsg"), Toast.LENGTH_SHORT);
                }
                break;
            default:
                // Any other what value is passed to ErrorToaster with a null message and the what
                // value.
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
