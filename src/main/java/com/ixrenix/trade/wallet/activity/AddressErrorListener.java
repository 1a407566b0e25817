/*
 * Volley error callback for BindBankCardActivity: each failure is passed to
 * RequestErrorHandler.dispatchError together with the activity's updateHandler, which then
 * receives whatever message that helper posts.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class AddressErrorListener implements Response.ErrorListener {
    final BindBankCardActivity activity;

    AddressErrorListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(activity.updateHandler, error);

    }
}
