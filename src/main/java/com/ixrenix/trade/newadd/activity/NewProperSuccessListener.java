/*
 * Volley success callback for NewProperActivity requests that forwards each JSON response, with
 * the handler given at construction, to ResponseParser.parseCoinList, leaving all handling of the
 * body to that method.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Handler;

import com.ixrenix.trade.error.ResponseParser;

import org.json.JSONObject;

class NewProperSuccessListener implements com.android.volley.Response.Listener<JSONObject>{

    final NewProperActivity activity;
    final Handler handler;

    NewProperSuccessListener(NewProperActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {

        ResponseParser.parseCoinList(handler, response);

    }
}
