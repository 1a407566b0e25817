/*
 * Logs a failed detail request under the tag TAG with its stack trace, then passes the Volley
 * error to RequestErrorHandler.dispatchError with the detail screen's handler as the target.
 */
package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class QADetailErrorListener implements Response.ErrorListener {
    final QADetailAtivity activity;

    QADetailErrorListener(QADetailAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        RequestErrorHandler.dispatchError(activity.handler, volleyError);
    }
}
