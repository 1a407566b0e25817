/*
 * Handles the bank-list messages. Every message first dismisses the loading dialog. Message 0
 * carries the server result code and refreshes the adapter only when it equals 10000. Any other
 * message code is shown through ErrorToaster as an error toast.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;

class BankListHandler extends Handler {

    final BankListActivity activity;

    BankListHandler(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissLoading();
        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();
                if (data.getInt("resultCode") == 10000) {
                    activity.bankAdapter.notifyDataSetChanged();
                }
                break;
            default:
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
