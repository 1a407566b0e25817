/*
 * Click listener for OnlineQAActivity that hides the soft keyboard: each click asks the input
 * method service, reached through the activity's context, to close it for the clicked view's
 * window.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class OnlineQAHideKeyboardListener implements View.OnClickListener{


    final OnlineQAActivity activity;

    OnlineQAHideKeyboardListener(OnlineQAActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }


}
