/*
 * Handles cancellation of a DialogHelper dialog, such as by the back key, and forwards it to one
 * of two optional callbacks.
 */
package com.ixrenix.trade.b;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DismissCallback cancelCallback;
    final DialogCallback dialogCallback;

    DialogCancelListener(DismissCallback dismissCallback, DialogCallback dialogCallback) {
        this.cancelCallback = dismissCallback;
        this.dialogCallback = dialogCallback;
    }

    public void onCancel(DialogInterface dialog) {
        // The dismiss callback takes precedence. When it is set, onNegative is not called; only
        // without it does the dialog callback get onNegative.
        if (cancelCallback == null) {
            if (dialogCallback != null) {
                dialogCallback.onNegative();
                return;
            }
            return;
        }
        cancelCallback.onDismiss();
    }
}
