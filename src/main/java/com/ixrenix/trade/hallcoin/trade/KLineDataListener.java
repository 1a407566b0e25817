/*
 * Volley response callback for K-line data. It rebuilds the activity's candle and volume lists
 * from the JSON, then sends KLineHandler a message with what 1, which closes the loading dialog
 * and redraws both charts. The message carries resultCode whether or not the request succeeded.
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

import cn.limc.androidcharts.entity.ColoredStickEntity;
import cn.limc.androidcharts.entity.OHLCEntity;

class KLineDataListener implements Response.Listener<JSONObject> {
    final KLineHorBFActivity activity;
    final Handler handler;

    KLineDataListener(KLineHorBFActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {

        DebugLog.logDebug("getkdata", response.toString());
        try {
            // The message is sent even when resultCode is not 10000, so the handler still runs;
            // only an exception stops it from being sent.
            Message msg = handler.obtainMessage();
            msg.what = 1;
            Bundle data = new Bundle();
            data.putInt("resultCode", response.getInt("resultCode"));

            if (data.getInt("resultCode") == 10000) {
                // Both lists are cleared only on success, so a failed result keeps the previous
                // chart. Each row adds one entry to each list, which keeps indexes aligned for the
                // crosshair.
                activity.candleData.clear();
                activity.volumeData.clear();
                JSONArray jsonArray = response.getJSONArray("resultMsg");
                if (jsonArray != null && jsonArray.length() != 0) {

                    // k: 开盘, g: 最高, d: 最低, s: 收盘, l: 交易量, time: 时间
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject _obj = jsonArray.getJSONObject(i);
                        double  open = _obj.getDouble("k");
                        double  high = _obj.getDouble("g");
                        double  low = _obj.getDouble("d");
                        double  close = _obj.getDouble("s");
                        long timestamp = _obj.getLong("time");
                        activity.candleData.add(new OHLCEntity(open, high, low, close,timestamp));
                        // Bar color follows direction: close above open uses positiveColor, close
                        // below open uses negativeColor, and equal uses gray. For example, open 10
                        // and close 12 give a positive bar.
                        if (open < close) {
                            activity.volumeData.add(new ColoredStickEntity(_obj.getDouble("l"),0, timestamp, KLineHorBFActivity.positiveColor));
                        } else if (open > close) {
                            activity.volumeData.add(new ColoredStickEntity(_obj.getDouble("l"),0,timestamp, KLineHorBFActivity.negativeColor));
                        } else {
                            activity.volumeData.add(new ColoredStickEntity(_obj.getDouble("l"),0, timestamp,Color.GRAY));
                        }
                    }
                }
            }
            msg.setData(data);
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
