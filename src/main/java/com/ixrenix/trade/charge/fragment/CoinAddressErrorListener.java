/*
 * Logs a failed address-list request under the tag TAG, then passes the error and the fragment's
 * handler to the shared request error dispatcher.
 */
package com.ixrenix.trade.charge.fragment;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CoinAddressErrorListener implements com.android.volley.Response.ErrorListener {
    final CoinAddressFragment fragment;

    CoinAddressErrorListener(CoinAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(fragment.handler, error);
    }
}
