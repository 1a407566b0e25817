/*
 * Reacts to send-code replies for VtrCoinTiXianActivity. Loading is dismissed for every message;
 * then what 0 with resultCode 10000 toasts resultMsg and starts countDownTimer.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.util.ToastUtil;

class CodeSentHandler extends Handler {
    final VtrCoinTiXianActivity activity;

    CodeSentHandler(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissLoading();
        switch (msg.what) {
            case 0:
                // 验证码发送成功后开始倒计时
                Bundle bundle = msg.getData();
                // Any other code, or any other what, produces no feedback beyond closing the
                // loading indicator.
                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity.context, bundle.getString("resultMsg"));
                    activity.countDownTimer.start();

                }
                break;
        }
    }
}
