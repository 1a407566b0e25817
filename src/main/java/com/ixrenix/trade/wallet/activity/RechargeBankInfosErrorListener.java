/*
 * Volley error callback that logs the error and its stack trace under the tag "TAG". It then
 * passes the error, with RechargeActivity's handler, to RequestErrorHandler.dispatchError, so
 * failures reach the same handler as parsed replies.
 */
package com.ixrenix.trade.wallet.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class RechargeBankInfosErrorListener implements Response.ErrorListener {
	final RechargeActivity rechargeActivity;

	RechargeBankInfosErrorListener(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(rechargeActivity.handler, error);
	}
}
