/*
 * Handles the result of a send-code request for CashingActivity, dismissing the loading indicator
 * first. On resultCode 10000 the server message is toasted and codeTimer is started. On 10002 or
 * 10005 the user is logged out. Any other code toasts resultMsg.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class CashingSmsHandler extends Handler {
    final CashingActivity activity;
    CashingSmsHandler(CashingActivity activity)
    {
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        activity.dismissLoading();
        switch (msg.what) {
            case 0:
                Bundle pinData = msg.getData();
                if (pinData.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity.context, pinData.getString("resultMsg"));
                    // codeTimer starts only on this path, so a failed send leaves the send-code
                    // button usable right away.
                    activity.codeTimer.start();

                } else if (pinData.getInt("resultCode") == 10002 || pinData.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.getlogoutmessage));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(activity.context, pinData.getString("resultMsg"));
                }
                break;
            // Any what other than 0 is ignored, with no toast.
            default:
                break;
        }
    }
}
