/*
 * Fills the activity's coinTypes from a coin-list response, then notifies shareHandler with
 * message 0. On result code 10000, resultMsg is a JSON array string, and each entry's name,
 * shortname, url and id become one CoinItem.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.CoinItem;

import org.json.JSONArray;
import org.json.JSONObject;

class CoinListResponseListener implements Response.Listener<JSONObject> {
	final ChargeCoinActivity activity;
	CoinListResponseListener(ChargeCoinActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("resultCode") == 10000) {
				JSONArray array = new JSONArray(
						response.getString("resultMsg"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					CoinItem item = new CoinItem();
					item.setName(json.getString("name"));
					item.setCode(json.getString("shortname"));
					item.setIconPath(json.getString("url"));
					item.setId(json.getInt("id"));
					this.activity.coinTypes
							.add(item);
				}
			}
			// The message is sent for every parsed response, success or not, carrying the raw
			// result code and resultMsg for the handler to act on.
			Message msg = this.activity.shareHandler
					.obtainMessage();
			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putInt("resultCode",
					response.getInt("resultCode"));
			bundle.putString("resultMsg", response.getString("resultMsg"));
			msg.setData(bundle);
			this.activity.shareHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
