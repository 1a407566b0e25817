/*
 * Hands each property-screen response to ResponseParser.parseCoinList together with the handler
 * given at construction, so parsing and result-code handling happen there.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Handler;

import com.ixrenix.trade.error.ResponseParser;

import org.json.JSONObject;

class PropertyResponseListener implements
		com.android.volley.Response.Listener<JSONObject> {
	final PropertyActivity activity;
	final Handler handler;
	PropertyResponseListener(PropertyActivity activity,
			Handler handler){
		this.activity = activity;
		this.handler = handler;
	}
	@Override
	public void onResponse(JSONObject response) {
		ResponseParser.parseCoinList(
				this.handler, response);
	}
}
