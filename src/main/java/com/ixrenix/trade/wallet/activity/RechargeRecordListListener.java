/*
 * Parses one page of recharge records from a Volley reply and appends them to
 * RechargeRecordActivity.records. It then posts message 0, carrying the result code, to the
 * activity's handler.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.RechargeRecordModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class RechargeRecordListListener implements Response.Listener<JSONObject> {
	final RechargeRecordActivity rechargeRecordActivity;

	RechargeRecordListListener(RechargeRecordActivity rechargeRecordActivity) {
		this.rechargeRecordActivity = rechargeRecordActivity;
	}

	@Override
	public void onResponse(JSONObject jsonObj) {
		try {
			Message msg = rechargeRecordActivity.handler.obtainMessage();
			msg.what = 0;
			Bundle bd = new Bundle();
			bd.putInt("resultCode", jsonObj.getInt("resultCode"));
			if (jsonObj.getInt("resultCode") == 10000) {// 处理获取到的交易记录数据并存储到records
				// resultMsg holds a JSON array as a string. A missing key in any element throws:
				// earlier rows of the page stay added, and no message is sent.
				JSONArray jsonArray = new JSONArray(jsonObj.getString("resultMsg"));
				new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					RechargeRecordModel bim = new RechargeRecordModel();
					bim.setAmount(json.getString("amount"));
					bim.setBankName(json.getString("bankName"));
					bim.setOrderid(json.getInt("orderid"));
					bim.setStatu(json.getString("statu"));
					bim.setTime(json.getString("time"));
					// Rows are only appended. The pull-down listener clears records before asking
					// for page 1.
					rechargeRecordActivity.records.add(bim);
				}
			} else {
				bd.putString("resultMsg", jsonObj.getString("resultMsg"));
			}
			msg.setData(bd);
			rechargeRecordActivity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
