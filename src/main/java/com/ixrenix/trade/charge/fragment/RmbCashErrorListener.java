/*
 * Volley failure callback for the cash fragment: it passes each request error, together with the
 * fragment's mainHandler, to RequestErrorHandler.dispatchError and does nothing else.
 */
package com.ixrenix.trade.charge.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.ixrenix.trade.error.RequestErrorHandler;

class RmbCashErrorListener implements Response.ErrorListener {

    final RmbCashFragment fragment;

    RmbCashErrorListener(RmbCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RequestErrorHandler.dispatchError(fragment.mainHandler, volleyError);
    }
}
