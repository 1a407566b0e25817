/*
 * Logs a failed coin-list request and routes it through RequestErrorHandler to shareHandler, the
 * handler that also receives the successful coin-list result.
 */
package com.ixrenix.trade.wallet.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CoinListErrorListener implements com.android.volley.Response.ErrorListener {
	final ChargeCoinActivity activity;
	CoinListErrorListener(ChargeCoinActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(
				this.activity.shareHandler,
				error);
	}

}
