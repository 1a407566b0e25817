/*
 * Volley error callback holding a BindBankCardActivity; onErrorResponse takes no action, so a
 * failed request changes no activity state.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BankTypeErrorListener implements Response.ErrorListener {
    final BindBankCardActivity activity;

    BankTypeErrorListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
