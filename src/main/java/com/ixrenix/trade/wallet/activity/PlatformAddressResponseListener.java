/*
 * Stores platform address details from a deposit-address response and reports to qrHandler as
 * message 0. On code 10000, resultMsg is parsed as a JSON object. Its two platform fields go into
 * addressModel, and the address flag is also copied into the session's user info.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.ixrenix.trade.rlfr.SessionManager;

import org.json.JSONObject;

class PlatformAddressResponseListener implements
		com.android.volley.Response.Listener<JSONObject> {
	final ChargeCoinActivity activity;
	PlatformAddressResponseListener(ChargeCoinActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("resultCode") == 10000) {
				JSONObject json = new JSONObject(
						response.getString("resultMsg"));
				if (json != null) {
					this.activity.addressModel
							.setFvirtualaddressIsPlatform(json
									.getString("fvirtualaddressIsPlatform"));
					this.activity.addressModel
							.setFvirtualcointypesPlatform(json
									.getString("fvirtualcointypesPlatform"));
					SessionManager.getInstance().getUserInfo()
							.setAddressIsPlatform(json.getString("fvirtualaddressIsPlatform"));
				}
			}
			// The message is sent for every parsed response, carrying the raw code and resultMsg;
			// a parse failure sends none.
			Message msg = this.activity.qrHandler
					.obtainMessage();
			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putInt("resultCode",
					response.getInt("resultCode"));
			bundle.putString("resultMsg", response.getString("resultMsg"));
			msg.setData(bundle);
			this.activity.qrHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
