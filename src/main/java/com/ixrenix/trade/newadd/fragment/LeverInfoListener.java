package com.ixrenix.trade.newadd.fragment;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Parses the lever info reply into leverMsg and posts what 1 carrying the result code and message,
 * so the handler reads the amounts from leverMsg and not from the bundle.
 */
class LeverInfoListener implements Response.Listener<JSONObject> {
	final LeverApplyFragment leverApplyFragment;
	
	LeverInfoListener(LeverApplyFragment fragment) {
		leverApplyFragment = fragment;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("resultCode") == 10000) {
				String result = response.getString("resultMsg");
				// resultMsg holds JSON text, which holds a "lever" string that is itself JSON, so
				// it is parsed twice.
				JSONObject resObject = new JSONObject(result);
				result = resObject.getString("lever");
				
				resObject = new JSONObject(result);
				leverApplyFragment.leverMsg.setTotalasset(resObject.getString("totalasset"));
				leverApplyFragment.leverMsg.setAsset(resObject.getString("asset"));
				leverApplyFragment.leverMsg.setTotalborrow(resObject.getString("totalborrow"));
				leverApplyFragment.leverMsg.setCanborrow(resObject.getString("canborrow"));
			}
			
			// The message is posted for any result code; a JSON error anywhere is only printed and
			// nothing is posted.
			Message msg = leverApplyFragment.handler.obtainMessage();
			msg.what = 1;
			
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
