/*
 * Click listener that closes the soft keyboard: on each click it fetches InputMethodManager from
 * the context field of its AddCoinAddressActivity and hides the keyboard for the clicked view's
 * window.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AddCoinAddressHideKeyboardListener implements View.OnClickListener{


    final AddCoinAddressActivity activity;

    AddCoinAddressHideKeyboardListener(AddCoinAddressActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }


}
