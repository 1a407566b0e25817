/*
 * Forwards a click on the dialog's button to the builder's positive listener, passing this dialog
 * and BUTTON_POSITIVE. The builder attaches this listener only when that positive listener is
 * non-null.
 */
package com.ixrenix.trade.wallet.dialog;

import android.content.DialogInterface;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final InputDialog dialog;
    final InputDialogBuilder builder;

    ButtonClickListener(InputDialogBuilder builder, InputDialog dialog) {

        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.builder.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
