/*
 * Click listener that dismisses the soft keyboard for the clicked view's window, using the
 * InputMethodManager obtained through the fragment's context.
 */
package com.ixrenix.trade.charge.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RmbChargeHideKeyboardListener implements View.OnClickListener {

    final RmbChargeFragment fragment;

    RmbChargeHideKeyboardListener(RmbChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
