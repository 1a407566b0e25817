/*
 * Processes reply messages for CashingActivity. Every message first dismisses the progress dialog
 * if it is shown; what 33 then branches on resultCode, and unknown what values go to ErrorToaster.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class CashingHandler extends Handler {
    final CashingActivity activity;

    CashingHandler(CashingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Because the dialog is dismissed before the switch, even the no-op case 23 closes it.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        switch (msg.what) {

            case 23:
                break;

            case 33:
                Bundle bundle2 = msg.getData();
                if (bundle2.getInt("resultCode") == 10001) {
                    // Code 10001 calls codeTimer.onFinish directly rather than waiting for the
                    // countdown to end.
                    activity.codeTimer.onFinish();

                } else if (bundle2.getInt("resultCode") == 10002 || bundle2.getInt("resultCode") == 10005) {

                    // Codes 10002 and 10005 toast other_login and log out but leave the activity
                    // open.
                    ToastUtil.showToast(
                            activity.context, activity.getResources().getString(R.string.other_login));
                    SessionManager.getInstance().logout();

                } else {
                    ToastUtil.showToast(activity, bundle2.getString("resultMsg"), Toast.LENGTH_SHORT);

                }

                break;

            default:
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;

        }
    }
}
