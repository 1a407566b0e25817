/*
 * Volley success callback for LeverReturnActivity requests that hands each JSON response, as
 * received, to ResponseParser.parseCoinList together with the handler given at construction,
 * leaving all handling of the body to that method.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Handler;

import com.ixrenix.trade.error.ResponseParser;

import org.json.JSONObject;

class LeverReturnSuccessListener implements com.android.volley.Response.Listener<JSONObject>{

    final LeverReturnActivity activity;
    final Handler handler;

    LeverReturnSuccessListener(LeverReturnActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {

        ResponseParser.parseCoinList(handler, response);

    }
}
