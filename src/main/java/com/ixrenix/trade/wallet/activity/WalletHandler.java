/*
 * Applies wallet total replies to WalletActivity. Every message closes the loading dialog if it is
 * open; what 16 updates the balances or ends the session, and any other what goes to ErrorToaster.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class WalletHandler extends Handler {
    final WalletActivity activity;

    WalletHandler(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 16:
                Bundle bundle = msg.getData();

                if (bundle.getInt("resultCode") == 10000) {
                    // Bundle.getDouble returns 0.0 for an absent key, so a missing total shows as
                    // zero rather than failing.
                    double totalBank = bundle.getDouble("totalBank");
                    double totalCapital = bundle.getDouble("totalCapital");
                    double totalRmb = bundle.getDouble("totalRmb");

                    activity.balance = totalRmb;
                    // The capital total is also written into the session's user info, which is
                    // held by the SessionManager singleton rather than by this screen.
                    SessionManager.getInstance().getUserInfo().setAvailableBalance(totalCapital);
                    activity.updateBalances(totalRmb, totalCapital, totalBank);

                    // The cast truncates, so a totalBank of 3.9 stores bankId 3.
                    activity.bankId = (int) totalBank;
                } else if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    // Codes 10002 and 10005 log out, toast other_login and close the wallet
                    // screen.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(activity, "" + activity.getResources().getText(R.string.other_login));
                    activity.finish();
                } else {
                    ToastUtil.showToast(activity, bundle.getString("resultMsg"), Toast.LENGTH_SHORT);

                }

                break;
            default:
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }

    }
}
