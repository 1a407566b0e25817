/*
 * Handles message 0 after a coin-cash request and ignores other message codes. Code 10000 toasts
 * the server message and starts the fragment's countdown timer; codes 10002 and 10005 show the
 * session-invalid text and log the user out; any other code just toasts the server message.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class CoinCashResultHandler extends Handler {
    final CoinCashFragment fragment;

    CoinCashResultHandler(CoinCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                Bundle bundle = msg.getData();

                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                    // The timer starts only on success, so a failed request does not begin a
                    // countdown.
                    fragment.countDownTimer.start();
                } else if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(fragment.context, fragment.getResources().getString(R.string.msg_session_invalid));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }

                break;
            }
        }
    }
}
