/*
 * Success callback for the version request. It passes the JSON body straight to
 * ResponseParser.parseVersionInfo, together with the handler supplied when MainActivity built the
 * request.
 */
package com.ixrenix.trade.activity;

import android.os.Handler;

import com.android.volley.Response;
import com.ixrenix.trade.error.ResponseParser;

import org.json.JSONObject;

class VersionResponseListener implements Response.Listener<JSONObject>{

	final MainActivity mainActivity;
	final Handler handler;
	
	VersionResponseListener(MainActivity ma,Handler h){
		this.mainActivity=ma;
		this.handler=h;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		ResponseParser.parseVersionInfo(handler, response);
	}

}
