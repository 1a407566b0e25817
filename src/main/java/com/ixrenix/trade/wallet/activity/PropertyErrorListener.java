/*
 * Logs a failed request from the property screen and routes it through RequestErrorHandler to the
 * handler passed in at construction, not necessarily the activity's own handler field.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class PropertyErrorListener implements com.android.volley.Response.ErrorListener {
	final PropertyActivity activity;
	final Handler handler;
	PropertyErrorListener(PropertyActivity activity,
			Handler handler){
		this.activity = activity;
		this.handler = handler;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(this.handler,
				error);
	}

}
