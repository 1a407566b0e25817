/*
 * Dialog that exposes the password field; input stays null until DialogBuilder.create assigns it.
 */
package com.ixrenix.trade.hallcoin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

public class InputDialog extends Dialog {

	EditText input;

	public InputDialog(final Context context, final int theme) {
		super(context, theme);

	}

	public EditText getInput() {
		return input;
	}

}
