/*
 * Handles a tap on the negative button of a DialogHelper dialog. It closes the dialog only for
 * click type 1, then reports onNegative to the callback if one was given.
 */
package com.ixrenix.trade.b;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final int actionType;
    final Dialog dialog;
    final DialogCallback callback;

    CancelClickListener(
            int clickType, Dialog dialog, DialogCallback dialogCallback) {
        this.actionType = clickType;
        this.dialog = dialog;
        this.callback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        // With any other click type the dialog stays open, so the callback has to close it.
        if (actionType == 1) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onNegative();
        }
    }
}
