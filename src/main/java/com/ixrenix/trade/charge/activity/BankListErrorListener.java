/*
 * Volley error callback for the bank-list request: it logs the error and routes it through
 * RequestErrorHandler to the activity's handler, the same handler that receives successful
 * results.
 */
package com.ixrenix.trade.charge.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class BankListErrorListener implements Response.ErrorListener {

    final BankListActivity activity;

    BankListErrorListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(activity.handler, error);
    }
}
