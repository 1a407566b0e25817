/*
 * Volley error callback for WalletActivity: each failure is logged under the tag TAG with its
 * stack trace, then passed with the constructor's handler to RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class WalletErrorListener implements Response.ErrorListener {
    final WalletActivity activity;
    final Handler handler;

    WalletErrorListener(WalletActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(handler, error);

    }
}
