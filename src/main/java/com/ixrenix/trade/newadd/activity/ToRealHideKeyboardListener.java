/*
 * Hides the soft keyboard when the bound view is clicked, using that view's window token and no
 * flags; nothing else on the screen changes.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToRealHideKeyboardListener implements View.OnClickListener {
    final ToRealActivity activity;

    ToRealHideKeyboardListener(ToRealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
