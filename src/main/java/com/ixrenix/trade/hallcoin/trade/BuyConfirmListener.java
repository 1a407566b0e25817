/*
 * Handles the confirm button of the buy password dialog. It closes the dialog, checks the length
 * of the password, and then sends a buy order for the fragment's current coin, price and quantity.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.DialogInterface;

import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.hallcoin.dialog.InputDialog;
import com.ixrenix.trade.util.ToastUtil;

class BuyConfirmListener implements android.content.DialogInterface.OnClickListener {
    final TradeBSFragment fragment;

    BuyConfirmListener(TradeBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog must be an InputDialog, or this cast throws; its text is still readable after
        // dismiss.
        String pwd = ((InputDialog) dialog).getInput().getText().toString();
        // A password shorter than six characters only shows an error toast and sends no order.
        if (pwd.length() < 6) {
            ToastUtil.showToast(fragment.hostContext, fragment.getResources().getString(R.string.error_input_pwd));
        } else {
            MainActivity.instance.showLoadToast(fragment.getResources().getString(R.string.loading_deal));
            // orderPrice and orderQuantity must already be set on the fragment before the dialog
            // is shown.
            fragment.tradeManager.entrustBuy(fragment.coinId, fragment.orderPrice, fragment.orderQuantity, pwd);
        }
    }
}
