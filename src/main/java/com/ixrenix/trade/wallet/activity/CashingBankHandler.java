/*
 * Handles CashingActivity messages and tells them apart by msg.what: 0 carries the bound-bank
 * lookup, 1 carries a second request whose success changes nothing on screen, and any other value
 * is passed to ErrorToaster as an error code. The progress dialog is closed before the branch is
 * chosen. Both known paths read resultCode from the message bundle and split three ways: the 10000
 * path, session loss on 10002 or 10005, or a toast of resultMsg.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class CashingBankHandler extends Handler {
    final CashingActivity activity;
    CashingBankHandler(CashingActivity activity)
    {
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        // The dialog is closed before the switch, so it goes away on every outcome, including
        // error codes. The null check covers a message that arrives before any dialog exists.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();
                if (data.getInt("resultCode") == 10000) {
                    // bindBankModel must already be set when this message arrives. The four views
                    // get bank name, bank number, pay master and address in turn. A null value or
                    // the literal text "null" shows as an empty string, so a bank name of "null"
                    // leaves noticeText blank.
                    activity.noticeText.setText(activity.bindBankModel.getBankName() != null && !"null".equals(activity.bindBankModel.getBankName())?activity.bindBankModel.getBankName():"");
                    activity.titleText.setText(activity.bindBankModel.getBankNumber() != null && !"null".equals(activity.bindBankModel.getBankNumber())?activity.bindBankModel.getBankNumber():"");
                    activity.subtitleText.setText(activity.bindBankModel.getPayMaster()!= null && !"null".equals(activity.bindBankModel.getPayMaster())?activity.bindBankModel.getPayMaster():"");
                    activity.balanceText.setText(activity.bindBankModel.getAddress()!= null && !"null".equals(activity.bindBankModel.getAddress())?activity.bindBankModel.getAddress():"");
                }else if(data.getInt("resultCode") == 10002 || data.getInt("resultCode") == 10005){
                    // Logout runs before the toast and finish(), so the session is already cleared
                    // when the activity closes.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(activity.context, "" + activity.getResources().getText(R.string.getlogoutmessage));
                    activity.finish();
                }
                else
                {
                    ToastUtil.showToast(activity.context, data.getString("resultMsg"));
                }
                break;
            case 1:
                Bundle data_r = msg.getData();
                if (data_r.getInt("resultCode") == 10000) {

                } else if (data_r.getInt("resultCode") == 10002 || data_r.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.getlogoutmessage));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(activity.context, data_r.getString("resultMsg"));
                }
                break;
            default:
                // Any other what value is treated as an error code and passed on with no message
                // text.
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
