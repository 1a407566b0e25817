/*
 * Starts the verification-code countdown: only a what-0 message with code 10000 toasts resultMsg
 * and starts codeTimer, and all other messages are ignored.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.util.ToastUtil;

class RmbCashTimerHandler extends Handler {

    final RmbCashFragment fragment;

    RmbCashTimerHandler(RmbCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                    // Unlike the other cash handlers, this one dismisses no progress dialog.
                    fragment.codeTimer.start();
                }
                break;
        }
    }
}
