/*
 * Reads the Volley reply to the remittance submission and posts message 0, with resultCode, to
 * SubmitRemittanceActivity's handler. That handler ends the progress toast.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

class SubmitRemittanceResultListener implements Response.Listener<JSONObject> {
	final SubmitRemittanceActivity submitRemittanceActivity;

	SubmitRemittanceResultListener(SubmitRemittanceActivity submitRemittanceActivity) {
		this.submitRemittanceActivity = submitRemittanceActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {// 获取数据并判断接口返回
			Message msg = submitRemittanceActivity.handler.obtainMessage();
			msg.what = 0;
			Bundle bd = new Bundle();
			bd.putInt("resultCode", response.getInt("resultCode"));
			if (response.getInt("resultCode") == 10000) {
				String result = response.getString("resultMsg");
				// On 10000, resultMsg is toasted immediately, before the handler's own success
				// handling runs.
				ToastUtil.showToast(submitRemittanceActivity.context, result);
			} else {
				bd.putString("resultMsg", response.getString("resultMsg"));
			}
			msg.setData(bd);
			submitRemittanceActivity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
