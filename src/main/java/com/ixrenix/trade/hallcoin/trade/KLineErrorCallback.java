/*
 * Routes any Volley error to RequestErrorHandler.dispatchError together with the handler this
 * callback was built with, so errors are reported through that handler.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * K-Line data callback when network error occur.
 *
 */
class KLineErrorCallback implements Response.ErrorListener {

    final KLineActivity activity;
    final Handler handler;

    KLineErrorCallback(KLineActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RequestErrorHandler.dispatchError(handler, volleyError);
    }
}
