/*
 * Volley success callback for the bank-detail request. On result code 10000 it parses the bank
 * record and copies its address, bank name, number, type and payee into the activity's bindModel.
 * It then posts message 0 with the result code and message to the activity's handler.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class BankDetailListener implements Response.Listener<JSONObject> {

	final BankActivity bankActivity;

	BankDetailListener(BankActivity bankActivity) {
		this.bankActivity = bankActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("resultCode") == 10000) {
				// On success resultMsg holds the record as a JSON string, so it is parsed a second
				// time.
				JSONObject bankModel = new JSONObject(response.getString("resultMsg"));
				bankActivity.bindModel.setAddress(bankModel.getString("address"));
				bankActivity.bindModel.setBankName(bankModel.getString("bankName"));
				bankActivity.bindModel.setBankNumber(bankModel.getString("bankNumber"));
				bankActivity.bindModel.setBankType(bankModel.getInt("bankType"));
				bankActivity.bindModel.setPayMaster(bankModel.getString("payMaster"));
			}
			Message message = bankActivity.handler.obtainMessage();
			message.what = 0;
			Bundle data = new Bundle();
			data.putInt("resultCode", response.getInt("resultCode"));
			data.putString("resultMsg", response.optString("resultMsg"));
			message.setData(data);
			bankActivity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
