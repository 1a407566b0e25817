/*
 * Forwards each Volley request failure to RequestErrorHandler.dispatchError with the handler given
 * at construction; the owning WithdrawApi is only stored.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class WalletErrorListener implements Response.ErrorListener {

    final WithdrawApi owner;
    final Handler handler;

    WalletErrorListener(WithdrawApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        RequestErrorHandler.dispatchError(handler, volleyError);
    }
}
