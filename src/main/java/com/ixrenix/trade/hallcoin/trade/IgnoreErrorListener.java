/*
 * Swallows any Volley network error: onErrorResponse has an empty body, so the failed request ends
 * with no view callback.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores network errors.
 */
class IgnoreErrorListener implements Response.ErrorListener {

    final TradePresenterImpl owner;

    IgnoreErrorListener(TradePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
