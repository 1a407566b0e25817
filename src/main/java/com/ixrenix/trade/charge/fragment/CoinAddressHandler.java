/*
 * Reacts to the outcome of an address request. For message 0 or 1 it refreshes the address list
 * when the result code is 10000, and otherwise toasts the bundle's resultMsg; any other message
 * code goes to the error toaster as the error code.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.util.ToastUtil;

class CoinAddressHandler extends Handler {
    final CoinAddressFragment fragment;

    CoinAddressHandler(CoinAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed before the switch so that success and every failure path both end
        // the loading state.
        if (fragment.loadingDialog != null  && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }


        switch (msg.what) {
            case 0: {
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }

                break;
            }

            case 1: {
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }

                break;
            }

            default:
                ErrorToaster.showErrorToast(fragment.context, null, msg.what);
                break;
        }
    }
}
