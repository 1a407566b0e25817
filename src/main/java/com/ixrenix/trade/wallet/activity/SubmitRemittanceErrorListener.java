/*
 * Volley error callback that passes the error and SubmitRemittanceActivity's handler to
 * RequestErrorHandler.dispatchError. A failed submission is then reported through the same handler
 * as the result listener's message 0.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class SubmitRemittanceErrorListener implements Response.ErrorListener {
	final SubmitRemittanceActivity submitRemittanceActivity;

	SubmitRemittanceErrorListener(SubmitRemittanceActivity submitRemittanceActivity) {
		this.submitRemittanceActivity = submitRemittanceActivity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// These messages reach the default branch, which calls loadToast.error().
		RequestErrorHandler.dispatchError(submitRemittanceActivity.handler, error);
	}
}
