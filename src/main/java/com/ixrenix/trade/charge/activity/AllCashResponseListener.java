/*
 * Volley success callback that forwards the JSON response, together with the Handler given at
 * construction, to AllCashActivity.handleWalletDetails, which does all parsing and UI work.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONObject;

class AllCashResponseListener implements Response.Listener<JSONObject> {

    final AllCashActivity activity;
    final Handler handler;

    AllCashResponseListener(AllCashActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.handleWalletDetails(handler, response);
    }
}
