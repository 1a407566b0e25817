/*
 * Receives request outcomes for NewProperActivity and always dismisses its loading indicator
 * first. A message with what 19 carries a bundle whose resultCode picks a path: redraw the list,
 * log out with the token_out_of_time toast, or toast the server's resultMsg; any other what goes
 * to ErrorToaster.
 */
package com.ixrenix.trade.newadd.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.util.ListViewUtil;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.rlfr.SessionManager;

/**
 * 请求结果Handler
 *
 */
@SuppressLint("HandlerLeak")
class NewProperHandler extends Handler {

    final NewProperActivity activity;

    NewProperHandler(NewProperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 移除进度对话框
        activity.dismissLoading();
        switch (msg.what) {
            case 19:
                Bundle data = msg.getData();

                int errorCode =  data.getInt("resultCode");
                // For 10000 nothing here changes the list data; it redraws from whatever the
                // adapter already holds and then sizes the ListView to its rows.
                if (errorCode == 10000) {

                    activity.adapter.notifyDataSetChanged();

                    ListViewUtil.setListViewHeightByContent(activity.listView);

                    // Each handled case returns, so the generic error toast below runs only for
                    // message codes other than 19.
                    return;
                }

                if (errorCode == 10002 || errorCode == 10005){
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.token_out_of_time));
                    SessionManager.getInstance().logout();
                }else {
                    ToastUtil.showToast(activity.context, data.getString("resultMsg"), Toast.LENGTH_SHORT);
                }
                return;
            default:
                break;
        }

        ErrorToaster.showErrorToast(activity.context, null, msg.what);
    }
}
