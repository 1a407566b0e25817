/*
 * Volley error callback that passes the error and RechargeRecordActivity's handler straight to
 * RequestErrorHandler.dispatchError, without logging. Failures therefore reach the handler that
 * also receives parsed record pages.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class RechargeRecordErrorListener implements Response.ErrorListener {
	final RechargeRecordActivity rechargeRecordActivity;

	RechargeRecordErrorListener(RechargeRecordActivity rechargeRecordActivity) {
		this.rechargeRecordActivity = rechargeRecordActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(rechargeRecordActivity.handler, error);
	}

}
