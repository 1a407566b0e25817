/*
 * Turns a password request's JSON reply into message what 0 on the activity's handler, copying
 * resultCode and resultMsg into its data bundle.
 */
package com.ixrenix.trade.user.setting;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class PwdResponseListener implements Response.Listener<JSONObject> {
	final UserMPwdActivity activity;

	PwdResponseListener(UserMPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 0;
		Bundle b = new Bundle();
		// optInt yields 0 for a missing or non-numeric code. That matches neither the success code
		// nor the logout codes in PwdHandler, so the message toast is shown.
		b.putInt("resultCode", response.optInt("resultCode"));
		b.putString("resultMsg", response.optString("resultMsg"));
		msg.setData(b);
		activity.handler.sendMessage(msg);
	}
}
