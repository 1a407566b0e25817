/*
 * Handles reply messages for BindBankCardActivity: what 0 decides whether to close the screen,
 * what 33 may reset the code timer, and any other what goes to ErrorToaster.
 */
package com.ixrenix.trade.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class BankListHandler extends Handler {
    final BindBankCardActivity activity;

    BankListHandler(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                // This toast runs for every result code, ahead of the branch.
                ToastUtil.showToast(activity, bundle.getString("resultMsg"), Toast.LENGTH_SHORT);
                if (bundle.getInt("resultCode") == 10000) {

                    activity.choiceIntent = new Intent();
                    // Code 10000 returns RESULT_OK with an empty Intent to the caller before
                    // finishing.
                    activity.setResult(Activity.RESULT_OK, activity.choiceIntent);
                    activity.finish();
                } else if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    // Codes 10002 and 10005 log the session out and finish without calling
                    // setResult, so the caller receives the default RESULT_CANCELED.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(activity, "" + activity.getResources().getText(R.string.other_login));


                    activity.finish();

                } else {
                    ToastUtil.showToast(activity, bundle.getString("resultMsg"), Toast.LENGTH_SHORT);
                }

                break;
            case 33:
                Bundle bundle1 = msg.getData();
                if (bundle1.getInt("resultCode") == 10001) {
                    // Code 10001 calls onFinish directly to restore the send button's text and
                    // enabled state.
                    activity.timer.onFinish();
                }
                ToastUtil.showToast(activity, bundle1.getString("resultMsg"), Toast.LENGTH_SHORT);
                break;

            default:
                // Any other what value is handed to ErrorToaster with a null second argument.
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
