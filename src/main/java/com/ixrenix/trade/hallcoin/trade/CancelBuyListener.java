/*
 * Cancel button of the buy confirmation dialog: it only dismisses the dialog and sends no order.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.DialogInterface;

class CancelBuyListener implements android.content.DialogInterface.OnClickListener {
    final TradeBSFragment fragment;

    CancelBuyListener(TradeBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
