/*
 * Turns a Volley JSON reply of candlestick records into chart data and signals the UI thread. On
 * resultCode 10000 it clears and refills the activity's candleData and volumeData from the
 * resultMsg array. In every case it then sends message what=1 with the resultCode to the handler,
 * which redraws both charts.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回数据
 */
class KLineDataResponseListener implements Response.Listener<JSONObject>{
	final KLineHorActivity	activity;
	final Handler					handler;
	
	KLineDataResponseListener(KLineHorActivity activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		DebugLog.logDebug("getkdata",response.toString());
		try {
			Message message = handler.obtainMessage();
			message.what = 1;
			Bundle bundle = new Bundle();
			bundle.putInt("resultCode", response.getInt("resultCode"));
			// Only code 10000 replaces the data. Any other code still sends the message, and the
			// charts redraw from the old lists.
			if(bundle.getInt("resultCode") == 10000){
				// Both lists are cleared before the refill, so each response replaces the data
				// rather than appending to it. Candle and volume entries stay index-aligned, one
				// of each per record.
				activity.candleData.clear();
				activity.volumeData.clear();
				JSONArray array = response.getJSONArray("resultMsg");
				if (array!=null&&array.length()!=0) {
					for(int i = 0; i < array.length(); i++){
						JSONObject obj = array.getJSONObject(i);
						double open = obj.getDouble("k");
						double high = obj.getDouble("g");
						double low = obj.getDouble("d");
						double close = obj.getDouble("s");
						long time = obj.getLong("time");
						activity.candleData.add(new cn.limc.androidcharts.entity.OHLCEntity(open, high, low, close, time));
						
						// The bar color follows direction. For example, k=10 and s=12 rises and
						// gives RED_COLOR, a fall gives GREEN_COLOR, and equal values give gray;
						// field "l" is the bar height.
						if (open<close) {
							activity.volumeData.add(new cn.limc.androidcharts.entity.ColoredStickEntity(obj.getDouble("l"), 0, time, KLineHorActivity.RED_COLOR));
						}else if(open > close){
							activity.volumeData.add(new cn.limc.androidcharts.entity.ColoredStickEntity(obj.getDouble("l"), 0, time, KLineHorActivity.GREEN_COLOR));
						}else{
							activity.volumeData.add(new cn.limc.androidcharts.entity.ColoredStickEntity(obj.getDouble("l"), 0, time, Color.GRAY));
						}
					}
				}
			}
			message.setData(bundle);
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
