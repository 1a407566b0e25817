/*
 * Parses a Volley JSON reply listing banks, stores the result on RechargeActivity and posts
 * message 0 to the activity's handler. The activity fields are written before sendMessage, so the
 * handler reads finished data.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.BankInfosModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class RechargeBankInfosListener implements Response.Listener<JSONObject> {
	final RechargeActivity rechargeActivity;

	RechargeBankInfosListener(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {// 判断获取信息是否成功，以及将json数据解析到bankInfos
			Message msg = rechargeActivity.handler.obtainMessage();
			msg.what = 0;
			Bundle bd = new Bundle();
			bd.putInt("resultCode", response.getInt("resultCode"));
			if (response.getInt("resultCode") == 10000) {
				// On 10000, resultMsg is itself a JSON string holding a "bankinfos" array string
				// and a "randomMoney" object string, and each is parsed again.
				JSONObject jsonObj = new JSONObject(response.getString("resultMsg"));
				JSONArray jsonArr = new JSONArray(jsonObj.getString("bankinfos"));
				JSONObject jsonObj1 = new JSONObject(
						jsonObj.getString("randomMoney"));
				rechargeActivity.decimalPart = jsonObj1.getInt("randomMoney");
				// bankInfos is replaced with a new list, so an empty array leaves it empty rather
				// than null.
				rechargeActivity.bankInfos = new ArrayList<BankInfosModel>();
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonObj2 = jsonArr.getJSONObject(i);
					BankInfosModel bim = new BankInfosModel();
					bim.setBankName(jsonObj2.getString("bankName"));
					bim.setId(jsonObj2.getInt("id"));
					rechargeActivity.bankInfos.add(bim);
				}
			} else {
				bd.putString("resultMsg", response.getString("resultMsg"));
			}
			msg.setData(bd);
			rechargeActivity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
