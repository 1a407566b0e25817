/*
 * Volley error callback for CashingActivity: the failure is logged under tag TAG with its stack
 * trace, then passed with activity.resultHandler to RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.wallet.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class WithdrawInfoErrorListener implements Response.ErrorListener {
    final CashingActivity activity;

    WithdrawInfoErrorListener(CashingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(activity.resultHandler, error);

    }
}
