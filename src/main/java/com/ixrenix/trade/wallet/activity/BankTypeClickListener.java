/*
 * Click handler that hides the soft keyboard: it asks InputMethodManager to close input bound to
 * the clicked view's window token, and flag 0 adds no extra hide conditions.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class BankTypeClickListener implements View.OnClickListener {
    final BindBankCardActivity activity;

    BankTypeClickListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
