/*
 * Volley error callback for NewProperActivity requests: logs the error message and stack trace
 * under the tag TAG, then passes the error to RequestErrorHandler.dispatchError along with the
 * handler supplied at construction.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class NewProperErrorListener implements com.android.volley.Response.ErrorListener{

    final NewProperActivity activity;
    final Handler handler;

    NewProperErrorListener(NewProperActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(handler, error);

    }
}
