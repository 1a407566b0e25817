/*
 * Relays a failed Volley request's error to the presenter's view through onNetworkError, without
 * changing it.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EntrustSellErrorListener implements Response.ErrorListener {
    final TradePresenterImpl presenter;

    EntrustSellErrorListener(TradePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The view is read from the presenter when the error arrives, not when this listener is
        // built.
        presenter.view.onNetworkError(error);
    }
}
