/*
 * Handles a failed Volley request for the detail screen in the same way as QADetailErrorListener:
 * it logs the error under tag TAG, then gives it and the activity's handler to
 * RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class QADetailListErrorListener implements Response.ErrorListener {
    final QADetailAtivity activity;

    QADetailListErrorListener(QADetailAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        RequestErrorHandler.dispatchError(activity.handler, volleyError);
    }
}
