/*
 * Reacts to the real-name verification reply. On code 10000 the cached user info in SessionManager
 * gets realValidate 1 plus the name and ID number the activity holds, then MainActivity opens and
 * this screen finishes. Codes 10002 and 10005 log out and finish, any other code only shows
 * resultMsg, and any other what goes to ErrorToaster.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class ToRealHandler extends Handler {
    final ToRealActivity activity;

    ToRealHandler(ToRealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: {//实名认证成功返回
                Bundle b = message.getData();
                if (b.getInt("resultCode") == 10000) {
                    SessionManager.getInstance().getUserInfo().setRealValidate(1);//认证类型
                    SessionManager.getInstance().getUserInfo().setRealName(activity.name);
                    SessionManager.getInstance().getUserInfo().setIdNo(activity.idNo);
                    activity.intent = new Intent(activity.context, MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                    // activities above it are closed rather than a copy being placed on top of
                    // them.
                    activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(activity.intent);
                    activity.finish();
                } else if (b.getInt("resultCode") == 10002 || b.getInt("resultCode") == 10005) {
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(activity.context, "" + activity.context.getResources().getText(R.string.login_out));
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                }
                break;
            }
            default:
                ErrorToaster.showErrorToast(activity.context, null, message.what);
                break;
        }
    }
}
