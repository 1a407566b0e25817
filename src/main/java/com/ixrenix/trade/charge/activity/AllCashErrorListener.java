/*
 * Volley error callback that logs the failure and hands the VolleyError to
 * RequestErrorHandler.dispatchError, together with the Handler it was given at construction, so
 * the error is reported through that handler.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class AllCashErrorListener implements Response.ErrorListener {

    final AllCashActivity activity;
    final Handler handler;

    AllCashErrorListener(AllCashActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        // The handler passed in here receives the message that dispatchError sends; the activity
        // reference is not needed for this step.
        RequestErrorHandler.dispatchError(handler, error);
    }
}
