/*
 * Click listener for BindBankCardActivity whose onClick is empty: a tap on its view is consumed
 * and nothing changes.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;

class PickerOverlayClickListener implements View.OnClickListener {
    final BindBankCardActivity activity;

    PickerOverlayClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
