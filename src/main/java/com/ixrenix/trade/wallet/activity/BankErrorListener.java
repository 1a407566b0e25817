/*
 * Logs a failed request from the bank screen and passes the error to RequestErrorHandler along
 * with the activity's handler.
 */
package com.ixrenix.trade.wallet.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class BankErrorListener implements com.android.volley.Response.ErrorListener {
	final BankActivity activity;
	BankErrorListener(BankActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(
				this.activity.handler, error);
	}
}
