/*
 * Receives the SmsApi send-code result on the activity's thread. Every message first dismisses the
 * loading indicator. A what-0 message whose resultCode is 10000 then toasts the server message and
 * starts the resend countdown.
 */
package com.ixrenix.trade.realname.real;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.util.ToastUtil;

class VerifyHandler extends Handler {
    final RealVerifyActivity activity;

    VerifyHandler(RealVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissLoading();
        switch (msg.what) {
            case 0:
                Bundle smsBundle = msg.getData();
                // Any other result code leaves the button as it was and shows no toast.
                int pcode = smsBundle.getInt("resultCode");
                if (pcode == 10000) {
                    ToastUtil.showToast(activity.context, smsBundle.getString("resultMsg"));
                    activity.codeTimer.start();
                }
                break;
            default:
                break;
        }
    }


}
