/*
 * Dispatches reply messages for VtrCoinTiXianActivity after closing the loading indicator. Each
 * handled what reads resultCode from the message bundle. Code 10000 runs that case's action, and
 * 10002 and 10005 log the session out (with an other_login toast, except in case 40). Other codes
 * generally toast resultMsg. Cases that return skip the ErrorToaster call at the end of the
 * method, while default and case 43, which use break, reach it.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;
import com.ixrenix.trade.wallet.request.WithdrawApi;

class VtrCoinTiXianHandler extends Handler {
    final VtrCoinTiXianActivity activity;

    VtrCoinTiXianHandler(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        activity.dismissLoading();

        switch (msg.what) {
            case 33:
                Bundle bundle = msg.getData();
                // For what 33, both 10000 and any unlisted code only toast resultMsg.
                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(activity, bundle.getString("resultMsg"));
                } else if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(
                            activity.context,
                            activity.getResources().getString(R.string.other_login));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(activity, bundle.getString("resultMsg"));
                }

                return;

            case 40:
                Bundle bundle2 = msg.getData();

                if (bundle2.getInt("resultCode") == 10000) {
                    // For what 40 with 10000, the load toast is hidden and the records screen
                    // opens for the selected coin, with the Intent stored in activity.intent.
                    activity.hideLoadToast();
                    ToastUtil.showToast(activity, bundle2.getString("resultMsg"));
                    activity.intent = new Intent(activity, VtrCoinTXRecordsActivity.class);
                    activity.intent.putExtra("coinid", activity.selectedBankType);
                    activity.startActivity(activity.intent);
                } else if (bundle2.getInt("resultCode") == 10002 || bundle2.getInt("resultCode") == 10005) {
                    // Here the session codes log out and cancel the load toast without showing any
                    // toast message.
                    SessionManager.getInstance().logout();
                    activity.cancelLoadToast();
                } else {
                    ToastUtil.showToast(activity, bundle2.getString("resultMsg"));
                    activity.cancelLoadToast();
                }
                return;

            case 41:
                Bundle bundle3 = msg.getData();
                // what 41 has no action for 10000; only other codes produce feedback.
                if (bundle3.getInt("resultCode") != 10000) {

                    if (bundle3.getInt("resultCode") == 10002 || bundle3.getInt("resultCode") == 10005) {
                        ToastUtil.showToast(
                                activity.context,
                                activity.getResources().getString(R.string.other_login));
                        SessionManager.getInstance().logout();


                    } else {
                        ToastUtil.showToast(activity, bundle3.getString("resultMsg"));
                    }
                }
                return;
            case 43:

                Bundle bundle4 = msg.getData();

                if (bundle4.getInt("resultCode") == 10000) {
                    // The index defaults to 0, so if no item's id equals coinId the first coin is
                    // selected. The store must hold at least one item, and every item must be
                    // non-null here, since get(0) and getId are called without checks.
                    int coinSelectedIndex = 0;
                    // The loop does not stop at a match, so with duplicate ids the last one wins;
                    // for ids 1, 3, 7 and coinId 7 the index becomes 2. coinModel is overwritten
                    // on each pass and set to the chosen item after the loop.
                    for (int i = 0; i < CoinListStore.getInstance().getItems().size(); i++) {

                        activity.coinModel = (CoinItem) CoinListStore.getInstance().getItems().get(i);
                        if (activity.coinModel.getId() == activity.coinId) {
                            coinSelectedIndex = i;
                        }
                    }
                    activity.coinModel = (CoinItem) CoinListStore.getInstance().getItems().get(coinSelectedIndex);

                    activity.selectedBankType = activity.coinModel.getId();

                    activity.selectedIndex = coinSelectedIndex;

                    // 改变选中标识
                    for (Object item : CoinListStore.getInstance().getItems()) {
                        if (item != null) {
                            ((CoinItem) item).setSelected(false);

                        }
                    }

                    // Every flag was cleared above, with null entries skipped, so this marks the
                    // item found for selectedBankType after all other flags are false.
                    CoinListStore.getInstance().findById(activity.selectedBankType).setSelected(true);
                    // refreshBalance and the adapter refresh run before the wallet request for the
                    // new coin is queued, and that request's replies go to activity.handler.
                    activity.refreshBalance();
                    activity.adapter.notifyDataSetChanged();
                    activity.addToQueue(WithdrawApi.getInstance().requestUserWallet(activity.selectedBankType, activity.handler));

                } else if (bundle4.getInt("resultCode") == 10002 || bundle4.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(
                            activity.context,
                            activity.getResources().getString(R.string.other_login));
                    SessionManager.getInstance().logout();


                } else {
                    ToastUtil.showToast(activity, bundle4.getString("resultMsg"));
                }

                break;
            case 5:
                Bundle bundle5 = msg.getData();

                if (bundle5.getInt("resultCode") == 10000) {
                    // what 5 with 10000 only calls refreshBalance; nothing else in the bundle is
                    // read.
                    activity.refreshBalance();
                } else if (bundle5.getInt("resultCode") == 10002 || bundle5.getInt("resultCode") == 10005) {

                    ToastUtil.showToast(
                            activity.context,
                            activity.getResources().getString(R.string.other_login));
                    SessionManager.getInstance().logout();


                } else {
                    ToastUtil.showToast(activity, bundle5.getString("resultMsg"));
                }
                return;

            default:
                break;

        }

        // This is reached only from default and case 43; every other case returns first.
        ErrorToaster.showErrorToast(activity, null, msg.what);
    }
}
