/*
 * Dialog whose input and label views are package fields filled in by InputDialogBuilder.create. On
 * a dialog built with the constructor alone these fields stay null, so the getters return null.
 */
package com.ixrenix.trade.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

public class InputDialog extends Dialog {

    EditText amountInput;
    EditText passwordInput;
    TextView hintView;
    TextView titleView;

    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    public EditText getAmountInput() {
        return amountInput;
    }

    public EditText getPasswordInput() {
        return passwordInput;
    }
}
