/*
 * Turns each message on the registration handler into UI. For what 0 it toasts the server's code
 * reply. For what 1 it opens login and closes registration when resultCode is 10000, and toasts
 * resultMsg otherwise. Any other what goes to ErrorToaster.
 */
package com.ixrenix.trade.account.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.util.ToastUtil;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs first for every message, so a loading dialog from registration ends on success,
        // server refusal or error alike.
        activity.dismissLoading();
        Bundle b = msg.getData();
        switch (msg.what) {
            case 0://验证码
                ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                break;
            case 1://注册
                if (b.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.registe_success));
                    activity.startActivity(new Intent(activity.context, LoginActivity.class));
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                }
                break;
            default:
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
