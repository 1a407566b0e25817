package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.CashingRecord;
import com.ixrenix.trade.wallet.model.CashingRecordManager;

import org.json.JSONArray;
import org.json.JSONObject;

class CashingRecordResponseListener implements Response.Listener<JSONObject> {
	final CashingRecordActivity activity;
	CashingRecordResponseListener(CashingRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject response) {
		try {
			if (CashingRecordManager.getInstance().getPage() == 1) {
				CashingRecordManager.getInstance().clear();
			}
			Message message = activity.handler.obtainMessage();
			message.what = 0;
			Bundle data = new Bundle();
			data.putInt("resultCode", response.getInt("resultCode"));
			if (response.getInt("resultCode") == 10000) {
				JSONArray jsonArray = new JSONArray(response.getString("resultMsg"));
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject model = jsonArray.getJSONObject(i);
					CashingRecordManager.getInstance().getRecords().add(new CashingRecord(model.getInt("orderid"), model.getString("account"),
							model.getDouble("amount"), model.getString("bankName"),
							model.getString("createtime"), model.getDouble("fees"),
							model.getString("status")));
				}
				if(CashingRecordManager.getInstance().getPage() != 1){
					if(jsonArray.length() <= 0){
						data.putInt("no_more", 1);
					}else{
						data.putInt("no_more", 0); 
					}
				}
				CashingRecordManager.getInstance().setPage(CashingRecordManager.getInstance().getPage() + 1);
			} else {
				data.putString("resultMsg", response.getString("resultMsg"));
			}
			message.setData(data);
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
