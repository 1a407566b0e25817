/*
 * Volley error callback for the cashing-record request that passes every failure to
 * RequestErrorHandler, which reports it through the activity's handler.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CashingRecordErrorListener implements Response.ErrorListener {
	final CashingRecordActivity activity;

	CashingRecordErrorListener(CashingRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(activity.handler, error);
	}

}
