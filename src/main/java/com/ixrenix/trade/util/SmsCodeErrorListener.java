/*
 * Forwards a failed SMS code request's error to the caller's handler through
 * RequestErrorHandler.dispatchError, the same handler ResultListener posts replies to.
 */
package com.ixrenix.trade.util;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class SmsCodeErrorListener implements Response.ErrorListener {
	final Handler handler;

	SmsCodeErrorListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(handler, error);
	}
}
