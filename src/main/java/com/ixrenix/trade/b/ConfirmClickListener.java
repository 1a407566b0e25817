/*
 * Handles a tap on the positive button of a DialogHelper dialog. It closes the dialog only for
 * click type 1, then reports onConfirm to the callback if one was given.
 */
package com.ixrenix.trade.b;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

    final int actionType;
    final Dialog dialog;
    final DialogCallback callback;

    ConfirmClickListener(
            int clickType, Dialog dialog, DialogCallback dialogCallback) {
        actionType = clickType;
        this.dialog = dialog;
        callback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        // With any other click type the dialog stays open, so the callback must close it.
        if (actionType == 1) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
