/*
 * Hands a failed candlestick request's Volley error, together with the handler given at
 * construction, to RequestErrorHandler.dispatchError for handling.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * 获取k线图请求失败
 */
class KLineErrorListener2 implements Response.ErrorListener{
	final KLineHorActivity	activity;
	final Handler					handler;
	
	KLineErrorListener2(KLineHorActivity activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(handler, error);
	}
}
