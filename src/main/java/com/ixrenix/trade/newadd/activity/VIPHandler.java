/*
 * Applies the VIP request result to the screen, dismissing the loading indicator for every message
 * first. Only what 0 is handled; other codes do nothing more.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class VIPHandler extends Handler {
    final VIPActivity activity;

    VIPHandler(VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.dismissLoading();
        switch(message.what) {
            case 0: {
                Bundle b = message.getData();
                if(b.getInt("resultCode") == 10000) {
                    // loadToast shows success() on success and error() on every failure path.
                    activity.loadToast.success();
                    // Clearing enabled makes VIPClickListener silent, and the button is recoloured
                    // with R.color.major. Codes 10002 and 10005 log out with the login_out text,
                    // and other codes show resultMsg.
                    activity.enabled = false;
                    activity.button.setBackgroundColor(activity.getResources().getColor(R.color.major));
                } else if(b.getInt("resultCode") == 10002||b.getInt("resultCode")==10005) {
                    activity.loadToast.error();
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.login_out));
                    SessionManager.getInstance().logout();
                } else {
                    activity.loadToast.error();
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                }
                break;
            }
        }
    }
}
