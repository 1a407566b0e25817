/*
 * Volley error callback used by OnlineQAActivity: logs the error under TAG, then routes it to
 * RequestErrorHandler.dispatchError through the handler field the activity holds.
 */
package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class OnlineQAQuestionTypeErrorListener implements com.android.volley.Response.ErrorListener {

    final OnlineQAActivity activity;

    OnlineQAQuestionTypeErrorListener(OnlineQAActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);

        RequestErrorHandler.dispatchError(activity.handler, error);

    }
}
