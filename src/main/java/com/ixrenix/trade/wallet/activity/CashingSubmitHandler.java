/*
 * Handles the withdrawal submit result for CashingActivity, closing its progress dialog before
 * anything else. On resultCode 10000 it waits 1000 ms, then CashingFinishRunnable opens the record
 * screen and finishes this activity. Codes 10002 and 10005 log the user out and close this
 * activity and any open BankActivity. Other codes, and any msg.what besides 0, show an error
 * toast.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

/**
 * Handles the withdrawal submit result; every branch ends the loadToast state with success() or error().
 */
class CashingSubmitHandler extends Handler {
    final CashingActivity activity;
    CashingSubmitHandler(CashingActivity activity)
    {
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();
                if (data.getInt("resultCode") == 10000) {
                    activity.loadToast.success();
                    // new Handler() binds to the calling thread's Looper, which is the one this
                    // handler runs on, so the runnable runs on that same thread after 1000 ms.
                    new Handler().postDelayed(
                            new CashingFinishRunnable(this),1000);

                } else if (data.getInt("resultCode") == 10002 || data.getInt("resultCode") == 10005) {
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(activity.context, "" + activity.getResources().getText(R.string.getlogoutmessage));
                    activity.loadToast.error();
                    // On session loss BankActivity is closed too, if it was opened, so the user is
                    // not left on it.
                    if (BankActivity.instance != null) BankActivity.instance.finish();
                    activity.finish();
                } else {
                    activity.loadToast.error();
                    ToastUtil.showToast(activity.context, data.getString("resultMsg"));

                }
                break;
            default:
                activity.loadToast.error();
                // An unknown what value is treated as an error code for ErrorToaster.
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
