/*
 * Volley success callback for WalletActivity that hands every JSON reply to
 * ResponseParser.sendAssetTotals, together with the handler given at construction; no parsing
 * happens in this class.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Handler;

import com.android.volley.Response;
import com.ixrenix.trade.error.ResponseParser;

import org.json.JSONObject;

class WalletBalanceListener implements Response.Listener<JSONObject> {
    final WalletActivity activity;
    final Handler handler;

    WalletBalanceListener(WalletActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        ResponseParser.sendAssetTotals(handler, response);
    }
}
