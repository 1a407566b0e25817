/*
 * Hands a failed Volley request from CashingActivity to RequestErrorHandler.dispatchError,
 * together with the same infoHandler that CashingResponseListener sends its results to.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CashingErrorListener implements Response.ErrorListener {
    final CashingActivity activity;
    CashingErrorListener(CashingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(activity.infoHandler, error);
    }
}
