/*
 * Handler bound to a LoginActivity. It looks only at messages whose what is 0, reading resultCode
 * from their data Bundle, and ignores every other message code.
 */
package com.ixrenix.trade.rlfr.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
                Bundle data = msg.getData();
                if(data.getInt("resultCode") != 10000 && data.getInt("resultCode") != 10002
                        && data.getInt("resultCode") == 10005) {
                }
                break;
        }
    }
}
