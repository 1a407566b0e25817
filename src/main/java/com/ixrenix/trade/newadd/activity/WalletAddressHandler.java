/*
 * Links the coin list to the three address tabs. After the coins arrive (what 1, code 10000), it
 * finds the entries whose shortname is BTC, LTC or ETH and stores their ids and names on the
 * activity. It then asks the first, second and third fragment to load addresses for those ids. The
 * loading dialog is dismissed before any message is looked at; what 0 does nothing more, and any
 * unknown what goes to ErrorToaster.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class WalletAddressHandler extends Handler {
    final WalletAddressActivity activity;

    WalletAddressHandler(WalletAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if(null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        switch (message.what) {
            case 0:
                break;
            case 1: {//获取所有coin币
                Bundle b = message.getData();
                if (b.getInt("resultCode") == 10000) {
                    if (null != activity.coinList) {
                        for (int i = 0; i < activity.coinList.size(); i++) {
                            ChargeCoinModel model = activity.coinList.get(i);
                            // With duplicate shortnames the later entry wins. A coin that is
                            // missing leaves its id and name fields as they were, and that id is
                            // still passed to its fragment.
                            if (model.getShortname().equals("BTC")) {
                                // BTC also becomes the current coinName and coinId, so the current
                                // selection starts at the BTC entry.
                                activity.coinId1 = model.getId();
                                activity.bitcoinName = model.getName();
                                activity.coinName = model.getName();
                                activity.coinId = model.getId();

                            } else if (model.getShortname().equals("LTC")) {
                                activity.coinId2 = model.getId();
                                activity.litecoinName = model.getName();

                            } else if (model.getShortname().equals("ETH")) {
                                activity.coinId3 = model.getId();
                                activity.ethereumName = model.getName();

                            }
                        }
                        activity.firstFragment.requestAddresses(activity.coinId1);
                        activity.secondFragment.requestAddresses(activity.coinId2);
                        activity.thirdFragment.requestAddresses(activity.coinId3);
                    }
                } else if (b.getInt("resultCode") == 10002||b.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(activity.context, b.getString("resultMsg"));
                    SessionManager.getInstance().logout();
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
