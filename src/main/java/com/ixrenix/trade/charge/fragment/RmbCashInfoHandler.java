/*
 * Applies the result of the bank-info load for the cash fragment. After any showing progress
 * dialog is closed, what 0 with code 10000 fills the bank address field from bankBindMessage.
 * Codes 10002 or 10005 log the session out with a login-error toast, and other codes toast
 * resultMsg. What 1 toasts only on failure; other what values go to ErrorToaster.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class RmbCashInfoHandler extends Handler {

    final RmbCashFragment fragment;

    RmbCashInfoHandler(RmbCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is checked for null here, unlike in the other cash handlers, so a message
        // that arrives before it exists is still handled.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    // A null address and the literal text "null" both leave the field empty.
                    fragment.bankAddressEdit
                            .setText((fragment.bankBindMessage.getAddress() == null || "null".equals(fragment.bankBindMessage
                                    .getAddress())) ? ""
                                    : fragment.bankBindMessage.getAddress());
                } else if (bundle.getInt("resultCode") == 10002
                        || bundle.getInt("resultCode") == 10005) {
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(fragment.context, fragment.getResources().getText(R.string.token_login_error) + "");
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            case 1:
                bundle = msg.getData();
                if (bundle.getInt("resultCode") != 10000) {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            default:
                ErrorToaster.showErrorToast(fragment.context, null, msg.what);
                break;
        }
    }
}
