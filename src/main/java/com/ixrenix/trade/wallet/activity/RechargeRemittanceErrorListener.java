/*
 * Volley error callback that forwards the error, with RechargeActivity's handler, to
 * RequestErrorHandler.dispatchError without logging. Failures are then reported through that
 * handler.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class RechargeRemittanceErrorListener implements Response.ErrorListener {
	final RechargeActivity rechargeActivity;

	RechargeRemittanceErrorListener(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(rechargeActivity.handler, error);
	}
}
