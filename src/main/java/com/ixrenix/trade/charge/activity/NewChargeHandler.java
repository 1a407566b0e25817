/*
 * Handles results for the charge screen, and every message first closes the loading dialog if it
 * is showing. Message 0 reports the coin-list result: on code 10000 it scans activity.coinModels
 * and copies address, id and name for BTC, LTC and ETH into the activity's fields. It then pushes
 * each address into its fragment. Message 1 toasts the server's resultMsg only when the code is
 * not 10000. Other message codes go to ErrorToaster.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.util.ToastUtil;

class NewChargeHandler extends Handler {

    final NewChargeActivity activity;

    NewChargeHandler(NewChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();
                // The null check on coinModels lets a success message arrive before the list
                // exists without failing; in that case nothing is updated.
                if (data.getInt("resultCode") == 10000 && activity.coinModels != null) {
                    for (int i = 0; i < activity.coinModels.size(); i++) {
                        ChargeCoinModel model = activity.coinModels.get(i);
                        // Matching is by exact shortname. Unrecognised coins are skipped, and when
                        // a shortname repeats, the last match overwrites earlier ones. Only the
                        // BTC entry also seeds selectedAddress, matching the address the page
                        // listener assigns to page 1.
                        if (model.getShortname().equals("BTC")) {
                            activity.btcAddress = model.getAddress();
                            activity.btcId = model.getId();
                            activity.btcName = model.getName();
                            activity.selectedAddress = model.getAddress();
                        } else if (model.getShortname().equals("LTC")) {
                            activity.ltcAddress = model.getAddress();
                            activity.ltcId = model.getId();
                            activity.ltcName = model.getName();
                        } else if (model.getShortname().equals("ETH")) {
                            activity.ethAddress = model.getAddress();
                            activity.ethId = model.getId();
                            activity.ethName = model.getName();
                        }
                    }
                    // This runs even if a coin was absent from the list; that fragment then gets
                    // whatever address field the activity held before.
                    activity.btcFragment.showAddress(activity.btcAddress);
                    activity.ltcFragment.showAddress(activity.ltcAddress);
                    activity.ethFragment.showAddress(activity.ethAddress);
                }
                break;
            case 1:
                Bundle d1 = msg.getData();
                if (d1.getInt("resultCode") != 10000) {
                    ToastUtil.showToast(activity.context, d1.getString("resultMsg"));
                }
                break;
            default:
                ErrorToaster.showErrorToast(activity.context, null, msg.what);
                break;
        }
    }
}
