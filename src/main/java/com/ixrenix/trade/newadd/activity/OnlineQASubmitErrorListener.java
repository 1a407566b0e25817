/*
 * Volley error callback used by OnlineQAActivity for submissions: logs the error under TAG and
 * routes it to RequestErrorHandler.dispatchError via the activity's handler field.
 */
package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class OnlineQASubmitErrorListener implements com.android.volley.Response.ErrorListener {

    final OnlineQAActivity activity;

    OnlineQASubmitErrorListener(OnlineQAActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);

        RequestErrorHandler.dispatchError(activity.handler, error);

    }
}
