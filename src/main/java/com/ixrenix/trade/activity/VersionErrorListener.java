/*
 * Error callback for the version request. It logs the failure and hands the error, with the
 * handler given when the request was built, to RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class VersionErrorListener implements Response.ErrorListener{

	final MainActivity mainActivity;
	final Handler handler;
	
	
	VersionErrorListener(MainActivity ma,Handler h){
		this.mainActivity=ma;
		this.handler=h;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(handler, error);
	}
	
}
