/*
 * Delivers the results of the fragment's requests to CoinCashFragment, keyed by msg.what, with a
 * result code and message read from the message Bundle. Each branch treats code 10000 as success,
 * 10002 or 10005 as an expired session that shows a toast and logs out, and any other code as a
 * server message to show. The handler reads and writes the fragment's fields directly and calls
 * its getResources and startActivity.
 */
package com.ixrenix.trade.charge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.activity.VtrCoinTXRecordsActivity;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;

class CoinCashHandler extends Handler {
    /**
     * Shared with the fragment: the handler changes its submitting, intent, coinModel, coinId and
     * selectedIndex fields.
     */
    final CoinCashFragment fragment;

    CoinCashHandler(CoinCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the withdraw request reports here, so any message ends the submit.
        fragment.submitting = false;
        // Cases 5, 33, 40 and 41 return, so the error toast at the end runs only for case 43 and
        // for any unlisted what value.
        switch (msg.what) {
            case 5: {
                Bundle bundle = msg.getData();
                // On success, codes 5 and 41 stay silent; only failures are shown.
                if (bundle.getInt("resultCode") != 10000) {
                    if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                        ToastUtil.showToast(fragment.context, fragment.getResources().getString(R.string.msg_session_invalid));
                        SessionManager.getInstance().logout();
                    } else {
                        ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                    }
                }

                return;
            }

            case 33: {
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                } else if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(fragment.context, fragment.getResources().getString(R.string.msg_session_invalid));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }

                return;
            }


            case 40: {
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                    // The intent is kept in the fragment's field and carries the current coinId as
                    // the "coinid" extra.
                    fragment.intent = new Intent(fragment.context, VtrCoinTXRecordsActivity.class);
                    fragment.intent.putExtra("coinid", fragment.coinId);
                    fragment.startActivity(fragment.intent);
                } else if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(fragment.context, fragment.getResources().getString(R.string.msg_session_invalid));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }

                return;
            }
            case 41: {
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") != 10000) {
                    if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                        ToastUtil.showToast(fragment.context, fragment.getResources().getString(R.string.msg_session_invalid));
                        SessionManager.getInstance().logout();
                    } else {
                        ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                    }
                }

                return;
            }
            case 43: {
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    // Defaults to the first item when no id matches fragment.retryCount, so get(i)
                    // below needs a non-empty list.
                    int i = 0;
                    // Scans every item, so the last item whose id equals retryCount wins; for ids
                    // 3, 7, 9 and retryCount 7, i ends at 1. The loop also leaves coinModel
                    // pointing at the last item, which the next assignment overwrites.
                    for (int index = 0; index < CoinListStore.getInstance().getItems().size(); index++) {
                        fragment.coinModel = (CoinItem) CoinListStore.getInstance().getItems().get(index);
                        if (fragment.coinModel.getId() == fragment.retryCount) {
                            i = index;
                        }
                    }

                    fragment.coinModel = (CoinItem) CoinListStore.getInstance().getItems().get(i);
                    fragment.coinId = fragment.coinModel.getId();
                    fragment.selectedIndex = i;
                    // Clears the flag on every item so that only the chosen coin is marked; null
                    // entries are skipped.
                    for (Object item : CoinListStore.getInstance().getItems()) {
                        if (item != null) {
                            ((CoinItem) item).setSelected(false);
                        }
                    }

                    // Looks the coin up again by id, so the first item with that id is the one
                    // marked selected.
                    CoinListStore.getInstance().findById(fragment.coinId).setSelected(true);
                    // Tells the dialog's list to redraw with the new selection.
                    fragment.passwordDialog.notifyDataSetChanged();

                } else  if (bundle.getInt("resultCode") == 10002 || bundle.getInt("resultCode") == 10005) {
                    ToastUtil.showToast(fragment.context, fragment.getResources().getString(R.string.msg_session_invalid));
                    SessionManager.getInstance().logout();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }

                // Unlike the other cases, this one breaks instead of returning, so the error toast
                // below also runs after it.
                break;
            }
        }

        // Receives the raw what code and a null second argument.
        ErrorToaster.showErrorToast(fragment.context, null, msg.what);
    }


}
