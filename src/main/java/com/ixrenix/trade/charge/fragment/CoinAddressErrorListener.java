package com.ixrenix.trade.charge.fragment;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CoinAddressErrorListener implements com.android.volley.r {
    final CoinAddressFragment fragment;

    CoinAddressErrorListener(CoinAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(fragment.handler, error);
    }
}
