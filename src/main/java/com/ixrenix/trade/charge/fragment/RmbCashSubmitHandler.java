/*
 * Handles the response to a cash withdrawal submission, dismissing the progress dialog first for
 * every message. On code 10000 the loadToast shows success, and a RmbCashRedirectTask opens the
 * cashing record screen a second later. On 10002 or 10005 the session is logged out. Every other
 * code or what value marks the loadToast as failed and shows a toast.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class RmbCashSubmitHandler extends Handler {

    final RmbCashFragment fragment;

    RmbCashSubmitHandler(RmbCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    fragment.loadToast.show();
                    Handler handler2 = new Handler();
                    // Posts to a Handler on the current thread's looper. The redirect runs 1000 ms
                    // later and does nothing if the fragment has gone away.
                    handler2.postDelayed(new RmbCashRedirectTask(this), 1000);
                } else if (bundle.getInt("resultCode") == 10002
                        || bundle.getInt("resultCode") == 10005) {
                    // Logout comes before the toast and the loadToast error, and the activity is
                    // left open.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(fragment.context, fragment.getResources().getText(R.string.token_login_error) + "");
                    fragment.loadToast.error();
                } else {
                    fragment.loadToast.error();
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            default:
                // Any non-zero what value lands here, so request errors also leave the loadToast
                // in its error state.
                fragment.loadToast.error();
                ErrorToaster.showErrorToast(fragment.context, null, msg.what);
                break;
        }
    }
}
