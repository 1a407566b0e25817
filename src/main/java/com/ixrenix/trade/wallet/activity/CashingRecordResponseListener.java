/*
 * Loads one page of cashing records from a Volley JSON reply into the shared PagedListStore, then
 * reports the outcome to the activity's handler as a what-0 message. On success the page counter
 * advances, so the next request fetches the following page.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.model.PagedListStore;
import com.ixrenix.trade.wallet.model.TransactionRecord;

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
			// Page 1 is a fresh load, so old rows are dropped and the adapter is told before
			// refilling.
			if (PagedListStore.getInstance().getPage() == 1) {
				PagedListStore.getInstance().clear();
				activity.adapter.notifyDataSetChanged();
			}
			Message message = activity.handler.obtainMessage();
			message.what = 0;
			Bundle data = new Bundle();
			data.putInt("resultCode", response.getInt("resultCode"));
			if (response.getInt("resultCode") == 10000) {
				// On success resultMsg holds a JSON array string; otherwise it holds a message.
				JSONArray jsonArray = new JSONArray(response.getString("resultMsg"));
				for(int i = 0; i < jsonArray.length(); i++){
					JSONObject model = jsonArray.getJSONObject(i);
					PagedListStore.getInstance().getItems().add(new TransactionRecord(model.getInt("orderid"), model.getString("account"),
							model.getDouble("amount"), model.getString("bankName"),
							model.getString("createtime"), model.getDouble("fees"),
							model.getString("status")));
				}
				// no_more is set only after page 1. For example, page 3 returning an empty array
				// gives no_more=1.
				if(PagedListStore.getInstance().getPage() != 1){
					if(jsonArray.length() <= 0){
						data.putInt("no_more", 1);
					}else{
						data.putInt("no_more", 0); 
					}
				}
				PagedListStore.getInstance().setPage(PagedListStore.getInstance().getPage() + 1);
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
