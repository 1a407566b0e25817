/*
 * Passes any Volley failure of the K-line request to RequestErrorHandler.dispatchError, together
 * with the same handler that receives successful results.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class KLineErrorListener implements Response.ErrorListener {
    final KLineHorBFActivity activity;
    final Handler handler;

    KLineErrorListener(KLineHorBFActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(handler, error);
    }
}
