/*
 * Logs a failed platform-address request and routes it through RequestErrorHandler to qrHandler,
 * the handler that also receives the successful address response.
 */
package com.ixrenix.trade.wallet.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class PlatformAddressErrorListener implements com.android.volley.Response.ErrorListener {
	final ChargeCoinActivity activity;
	PlatformAddressErrorListener(ChargeCoinActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(
				this.activity.qrHandler, error);
	}
}
