/*
 * Handles cash-fragment messages for the verification-code request. The progress dialog is closed
 * first for every message. What 33 toasts resultMsg, what 23 does nothing more, and other values
 * are shown through ErrorToaster.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.util.ToastUtil;

class RmbCashHandler extends Handler {

    final RmbCashFragment fragment;

    RmbCashHandler(RmbCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 33:
                Bundle bundle = msg.getData();
                // Code 10001 ends the code countdown at once by calling onFinish, which re-enables
                // the send-code text.
                if (bundle.getInt("resultCode") == 10001) {
                    fragment.codeTimer.onFinish();
                }
                ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"),
                        0);
                break;
            case 23:
                break;
            default:
                ErrorToaster.showErrorToast(fragment.context, null, msg.what);
                break;
        }
    }
}
