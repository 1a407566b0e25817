/*
 * Click listener that hides the soft keyboard from the clicked view's window, using the
 * InputMethodManager obtained from SubmitRemittanceActivity. It passes 0 for the flags.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubmitRemittanceHideKeyboardListener implements View.OnClickListener {
	final SubmitRemittanceActivity submitRemittanceActivity;

	SubmitRemittanceHideKeyboardListener(SubmitRemittanceActivity submitRemittanceActivity) {
		this.submitRemittanceActivity = submitRemittanceActivity;
	}
	
	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) submitRemittanceActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
