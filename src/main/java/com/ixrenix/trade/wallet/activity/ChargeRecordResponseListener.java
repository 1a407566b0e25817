/*
 * Parses a charge-record page response and reports it to the activity's handler as message 0. On
 * result code 10000, resultMsg holds a JSON array string, and each entry becomes a ChargeCoinModel
 * appended to records. Otherwise resultMsg is passed on as text for a toast.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.ixrenix.trade.wallet.model.ChargeCoinModel;

import org.json.JSONArray;
import org.json.JSONObject;

class ChargeRecordResponseListener implements
		com.android.volley.Response.Listener<JSONObject> {
	final ChargeCoinRecordActivity activity;
	ChargeRecordResponseListener(ChargeCoinRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject response) {
		try {
			Message msg = this.activity.handler.obtainMessage();
			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putInt("resultCode",
					response.getInt("resultCode"));
			// Rows are appended before the message is sent, so the handler already sees them when
			// it refreshes the adapter.
			if (response.getInt("resultCode") == 10000) {
				JSONArray array = new JSONArray(
						response.getString("resultMsg"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					ChargeCoinModel coinModel = new ChargeCoinModel();
					coinModel.setAmount(json.getDouble("amount"));
					coinModel.setCreateTime(json.getString("createTime"));
					coinModel.setFees(json.getDouble("fees"));
					coinModel.setLastUpdateTime(json
							.getString("lastUpdateTime"));
					coinModel
							.setRechargeVirtualAddress(json
									.getString("rechargeVirtualAddress"));
					coinModel.setStatus(json.getString("status"));
					this.activity.records.add(coinModel);
				}
			}else{
				bundle.putString("resultMsg",
						response.getString("resultMsg"));
			}
			msg.setData(bundle);
			this.activity.handler.sendMessage(msg);
		} catch (Exception e) {
			// A missing key or a malformed array ends parsing here and sends no message. Rows
			// added before the failure stay in records.
			e.printStackTrace();
		}
	}
}
