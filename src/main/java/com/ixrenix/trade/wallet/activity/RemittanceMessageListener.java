/*
 * Parses a Volley reply into a new BankMessageModel on RechargeActivity and posts message 1 to the
 * activity's handler. On 10000 the handler opens RemittanceActivity with that model. The model is
 * set before sendMessage, so the handler reads the finished object.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.BankMessageModel;

import org.json.JSONObject;

class RemittanceMessageListener implements Response.Listener<JSONObject> {
	final RechargeActivity rechargeActivity;

	RemittanceMessageListener(RechargeActivity rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			Message msg = rechargeActivity.handler.obtainMessage();
			msg.what = 1;
			Bundle bd = new Bundle();
			bd.putInt("resultCode", response.getInt("resultCode"));
			if (response.getInt("resultCode") == 10000) {// 处理返回的json数据信息，并存储到bankMessage中
				String result = response.getString("resultMsg");
				// resultMsg is a JSON object encoded as a string. All seven keys read below must
				// exist; otherwise the exception skips the post.
				JSONObject jsonObj = new JSONObject(response.getString("resultMsg"));
				if (result != null && "".equals(result)) {
					Toast.makeText(rechargeActivity.context, result,
							Toast.LENGTH_SHORT).show();
				}
				rechargeActivity.bankMessage = new BankMessageModel();
				rechargeActivity.bankMessage.setFbankAddress(jsonObj
						.getString("fbankAddress"));
				rechargeActivity.bankMessage.setFbankName(jsonObj
						.getString("fbankName"));
				rechargeActivity.bankMessage.setFbankNumber(jsonObj
						.getString("fbankNumber"));
				rechargeActivity.bankMessage.setFownerName(jsonObj
						.getString("fownerName"));
				rechargeActivity.bankMessage.setMoney(jsonObj
						.getString("money"));
				rechargeActivity.bankMessage.setTradeId(jsonObj
						.getInt("tradeId"));
				rechargeActivity.bankMessage.setUserId(jsonObj
						.getInt("userId"));
			} else {
				// On failure only resultMsg is added, and bankMessage keeps its previous value.
				bd.putString("resultMsg", response.getString("resultMsg"));
			}
			msg.setData(bd);
			rechargeActivity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
