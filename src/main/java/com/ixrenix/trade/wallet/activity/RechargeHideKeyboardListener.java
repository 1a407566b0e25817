/*
 * Click listener that hides the soft keyboard for the clicked view's window. It asks the
 * InputMethodManager, fetched from RechargeActivity, to hide input for that window token, and
 * passes 0 for the flags.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RechargeHideKeyboardListener implements View.OnClickListener {
	final RechargeActivity rechargeActivity;

	RechargeHideKeyboardListener(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) rechargeActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				v.getWindowToken(), 0);
	}

}
