/*
 * Hides the soft keyboard when the bound view is tapped, looking up the input method service
 * through the fragment's context and using the tapped view's window token.
 */
package com.ixrenix.trade.charge.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CoinCashKeyboardListener implements View.OnClickListener {
    final CoinCashFragment fragment;

    CoinCashKeyboardListener(CoinCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
