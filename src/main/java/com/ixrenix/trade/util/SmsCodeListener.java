package com.ixrenix.trade.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class SmsCodeListener implements Response.Listener<JSONObject> {
	final Handler handler;

	SmsCodeListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(JSONObject response) {
		Message msg = handler.obtainMessage();
		msg.what = 0;
		Bundle bundle = new Bundle();
		bundle.putInt("resultCode", response.optInt("resultCode"));
		bundle.putString("resultMsg", response.optString("resultMsg"));
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
