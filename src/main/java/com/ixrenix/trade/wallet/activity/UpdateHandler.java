/*
 * Handles update replies for BindBankCardActivity. For what 0, resultCode drives loadToast and
 * decides whether the screen closes after a delay or stays open; any other what marks loadToast as
 * failed and goes to ErrorToaster.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class UpdateHandler extends Handler {
    final BindBankCardActivity activity;

    UpdateHandler(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                Bundle b = msg.getData();
                if (b.getInt("resultCode") == 10000) {
                    activity.loadToast.success();
                    // The no-argument Handler binds to this thread's Looper, so FinishRunnable
                    // runs on the same thread 1000 ms later, after the success state has been
                    // shown.
                    new Handler().postDelayed(new FinishRunnable(this), 1000);
                } else if (b.getInt("resultCode") == 10002 || b.getInt("resultCode") == 10005) {
                    // Codes 10002 and 10005 log out and mark failure but do not finish the
                    // activity.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(activity.context, "" + activity.getResources().getText(R.string.other_login));
                    activity.loadToast.error();

                } else {
                    activity.loadToast.error();
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));

                }

                break;

            default:
                activity.loadToast.error();
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
