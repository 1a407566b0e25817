/*
 * Forwards any Volley network error to the owning presenter's view through onNetworkError and adds
 * no handling of its own.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AssetErrorListener implements Response.ErrorListener {

    final TradePresenterImpl owner;

    AssetErrorListener(TradePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.view.onNetworkError(volleyError);
    }
}
