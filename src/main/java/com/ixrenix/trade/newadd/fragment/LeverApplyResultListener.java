/*
 * Success callback for the lever apply request. It clears applyPending and posts message what 2
 * with the reply's result code and message, so that LeverApplyHandler can report the outcome.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class LeverApplyResultListener implements Response.Listener<JSONObject> {
	final LeverApplyFragment leverApplyFragment;
	
	LeverApplyResultListener(LeverApplyFragment fragment) {
		leverApplyFragment = fragment;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// The flag is cleared before parsing, so a reply without resultCode or resultMsg still
		// resets it, even though no message is sent.
		leverApplyFragment.applyPending = false;
		try {
			Message msg = leverApplyFragment.handler.obtainMessage();
			// What 2 is the case in LeverApplyHandler that reports the apply result.
			msg.what = 2;
			
			Bundle bundle = new Bundle();
			bundle.putInt("resultCode", response.getInt("resultCode"));
			bundle.putString("resultMsg", response.getString("resultMsg"));
			
			msg.setData(bundle);
			
			leverApplyFragment.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
