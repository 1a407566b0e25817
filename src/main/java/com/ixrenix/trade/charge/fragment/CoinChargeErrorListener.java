/*
 * Hands any Volley failure of a charge request to RequestErrorHandler.dispatchError with the
 * fragment's handler, alongside the replies from CoinChargeAddressListener.
 */
package com.ixrenix.trade.charge.fragment;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CoinChargeErrorListener implements com.android.volley.Response.ErrorListener {
    final CoinChargeFragment fragment;

    CoinChargeErrorListener(CoinChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(fragment.handler, error);
    }
}
