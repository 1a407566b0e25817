/*
 * Handles a failed coin-info request by logging the Volley error and handing it to
 * RequestErrorHandler.dispatchError with the activity's handler.
 */
package com.ixrenix.trade.charge.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.ixrenix.trade.error.RequestErrorHandler;

class AllCoinInfoErrorListener implements Response.ErrorListener {
	final AllCashActivity activity;

	AllCoinInfoErrorListener(AllCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(activity.handler, error);
	}
}
