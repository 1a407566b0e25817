/*
 * Reacts to send-code replies for BindBankCardActivity. Every message dismisses the loading
 * indicator, and only what 0 with resultCode 10000 toasts resultMsg and starts activity.timer.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.util.ToastUtil;

class CodeHandler extends Handler {
    final BindBankCardActivity activity;

    CodeHandler(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissLoading();
        switch (msg.what) {
            case 0:
                // 验证码发送成功后开始倒计时
                Bundle bundle = msg.getData();
                // Other result codes and other what values are dropped without any toast.
                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity.context, bundle.getString("resultMsg"));
                    activity.timer.start();
                }
                break;
        }
    }
}
