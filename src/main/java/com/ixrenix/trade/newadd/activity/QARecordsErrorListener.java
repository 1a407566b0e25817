/*
 * Passes a failed records request straight to RequestErrorHandler.dispatchError with the records
 * screen's handler; unlike the detail listeners it logs nothing itself.
 */
package com.ixrenix.trade.newadd.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class QARecordsErrorListener implements Response.ErrorListener {
    final QARecordsAtivity activity;

    QARecordsErrorListener(QARecordsAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RequestErrorHandler.dispatchError(activity.handler, volleyError);
    }
}
