/*
 * Turns the result of a request into feedback on the add coin address screen: the bundle's
 * resultCode picks the path, and code 10000 both shows the server's message and starts the
 * activity's countdown timer.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class AddCoinAddressHandler extends Handler {
    final AddCoinAddressActivity activity;

    AddCoinAddressHandler(AddCoinAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            // Only what 0 is handled, so any other message is ignored. Codes 10002 and 10005 share
            // one path that shows the local login_out text and ends the session.
            case 0: {
                Bundle b = message.getData();
                if(b.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                    activity.countDownTimer.start();
                } else if(b.getInt("resultCode") == 10002||b.getInt("resultCode")==10005) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.login_out));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                }
                break;
            }
        }
    }
}
