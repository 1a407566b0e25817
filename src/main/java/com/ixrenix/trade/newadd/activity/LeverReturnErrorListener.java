/*
 * Volley error callback for LeverReturnActivity requests: it logs the error message and stack
 * trace under the tag TAG, then hands the error to RequestErrorHandler.dispatchError with the
 * handler passed in at construction, so the outcome travels through that handler.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class LeverReturnErrorListener implements com.android.volley.Response.ErrorListener{

    final LeverReturnActivity activity;
    final Handler handler;

    LeverReturnErrorListener(LeverReturnActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(handler, error);

    }
}
