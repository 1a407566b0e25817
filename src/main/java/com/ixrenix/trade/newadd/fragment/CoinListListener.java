/*
 * Turns the coin list reply into ChargeCoinModel entries on the fragment's coinList, then posts
 * message what 0 with the result code and message. LeverApplyHandler reads coinList from there to
 * find the selected coin's names.
 */
package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;

import org.json.JSONArray;
import org.json.JSONObject;

class CoinListListener implements Response.Listener<JSONObject> {
	final LeverApplyFragment leverApplyFragment;
	
	CoinListListener(LeverApplyFragment fragment) {
		leverApplyFragment = fragment;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		try {
			// Only code 10000 is parsed. Any other code skips the loop but still posts the message
			// below, so the handler can show the server's text.
			if (response.getInt("resultCode") == 10000) {
				String result = response.getString("resultMsg");
				// On success, resultMsg holds a JSON array as a string, not a plain message, so it
				// is parsed a second time.
				JSONArray array = new JSONArray(result);
				
				for (int idx = 0; idx < array.length(); idx++) {
					JSONObject descObject = array.getJSONObject(idx);
					
					ChargeCoinModel chargeCoinModel = new ChargeCoinModel();
					chargeCoinModel.setId(descObject.getInt("id"));
					chargeCoinModel.setName(descObject.getString("name"));
					
					chargeCoinModel.setShortname(descObject.getString("shortname"));
					
					// Entries are appended to whatever coinList already holds. Nothing here
					// empties it first.
					leverApplyFragment.coinList.add(chargeCoinModel);
				}
			}
			
			Message msg = leverApplyFragment.handler.obtainMessage();
			msg.what = 0;
			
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
