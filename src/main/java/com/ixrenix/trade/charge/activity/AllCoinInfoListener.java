/*
 * Turns a coin-info response into ChargeCoinModel entries appended to the activity's coinModels
 * list, then posts message 1 carrying resultCode so AllCashHandler can copy out the coin ids and
 * names.
 */
package com.ixrenix.trade.charge.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;

import org.json.JSONArray;
import org.json.JSONObject;

class AllCoinInfoListener implements Response.Listener<JSONObject> {
	final AllCashActivity activity;

	AllCoinInfoListener(AllCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			int resultCode = response.getInt("resultCode");
			if (resultCode == 10000) {
				// resultMsg holds the array as a JSON string, so it is parsed again.
				JSONArray resultArray = new JSONArray(response.getString("resultMsg"));
				for (int i = 0; i < resultArray.length(); i++) {
					JSONObject json = resultArray.getJSONObject(i);
					// Each entry needs id, name and shortname. A missing key throws, which leaves
					// earlier entries in the list and posts no message.
					ChargeCoinModel coin = new ChargeCoinModel();
					coin.setId(json.getInt("id"));
					coin.setName(json.getString("name"));
					coin.setShortname(json.getString("shortname"));
					activity.coinModels.add(coin);
				}
			}
			// Posted for every resultCode, not only 10000, so the handler can toast failures and
			// dismiss loading.
			Message msg = activity.handler.obtainMessage();
			msg.what = 1;
			activity.responseBundle = new Bundle();
			activity.responseBundle.putInt("resultCode", response.getInt("resultCode"));
			msg.setData(activity.responseBundle);
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
