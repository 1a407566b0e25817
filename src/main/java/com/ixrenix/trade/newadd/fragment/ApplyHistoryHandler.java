/*
 * Applies replies for ApplyHistoryFragment. Message 0 follows the history request: on resultCode
 * 10000 the rows are already in historyList, so it only hides the notice when rows exist and
 * refreshes the adapter. Message 1 only checks the code. In both, codes 10002 and 10005 toast the
 * server message and log the session out, other codes toast the message, and unknown what values
 * go to ErrorToaster.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class ApplyHistoryHandler extends Handler {
    final ApplyHistoryFragment fragment;
    ApplyHistoryHandler(ApplyHistoryFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void handleMessage(android.os.Message msg) {

        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();

                if (data.getInt("resultCode") == 10000) {
                    // The notice is only ever hidden here, never shown again, so once hidden it
                    // stays hidden after a later empty reply.
                    if (fragment.historyList != null && fragment.historyList.size() > 0) {
                        fragment.noticeView.setVisibility(View.GONE);
                    }
                    // The rows were added in the Volley callback before this message was posted,
                    // so notifying the adapter here shows them.
                    fragment.adapter.notifyDataSetChanged();

                } else if (data.getInt("resultCode") == 10002||data.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(fragment.context, data.getString("resultMsg"));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(fragment.context, data.getString("resultMsg"));
                }
                break;

            case 1:
                Bundle data2 = msg.getData();
                if (data2.getInt("resultCode") == 10000) {

                } else if (data2.getInt("resultCode") == 10002||data2.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(fragment.context, data2.getString("resultMsg"));
                    SessionManager.getInstance().logout();
                } else {

                    ToastUtil.showToast(fragment.context, data2.getString("resultMsg"));
                }
                break;

            default:
                // The what value is forwarded to ErrorToaster with a null message.
                ErrorToaster.showErrorToast(fragment.context, null, msg.what);
                break;
        }
    }
}
