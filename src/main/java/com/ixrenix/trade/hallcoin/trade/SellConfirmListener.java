/*
 * Handles the confirm button of the sell password dialog. It closes the dialog, checks the length
 * of the password, and then sends a sell order for the fragment's current coin, price and
 * quantity.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.DialogInterface;

import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.hallcoin.dialog.InputDialog;
import com.ixrenix.trade.util.ToastUtil;

class SellConfirmListener implements android.content.DialogInterface.OnClickListener {
    final TradeBSFragment fragment;

    SellConfirmListener(TradeBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The cast requires the dialog to be an InputDialog; the typed text is still available
        // after dismiss.
        String pwd = ((InputDialog) dialog).getInput().getText().toString();
        // Passwords under six characters stop here with an error toast, and no order is sent.
        if (pwd.length() < 6) {
            ToastUtil.showToast(fragment.hostContext, fragment.getResources().getString(R.string.error_input_pwd));
        } else {
            MainActivity.instance.showLoadToast(fragment.getResources().getString(R.string.loading_deal));
            // Uses the orderPrice and orderQuantity that were stored on the fragment before the
            // dialog opened.
            fragment.tradeManager.entrustSell(fragment.coinId, fragment.orderPrice, fragment.orderQuantity, pwd);
        }
    }
}
