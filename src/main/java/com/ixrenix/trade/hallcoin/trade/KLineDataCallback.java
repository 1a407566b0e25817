/*
 * Turns a K-line reply into chart data. When resultCode is 10000, it clears the activity's candle
 * and volume lists and refills them with one candle and one colored volume stick per array
 * element. It then posts message 1, carrying the resultCode, to the handler so the charts can be
 * redrawn on that handler's thread. The lists live on KLineActivity, so they are fully written
 * before the message is sent.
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
 * K-line data callback when request success.
 *
 */
class KLineDataCallback implements Response.Listener<JSONObject> {

    final KLineActivity activity;
    final Handler handler;

    KLineDataCallback(KLineActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logDebug("getkdata", response.toString());
        try {

            // The message is obtained first but sent only after parsing, so an exception anywhere
            // skips sendMessage and the handler gets nothing for that reply.
            Message msg = handler.obtainMessage();
            msg.what = 1;

            Bundle resultBundle = new Bundle();
            resultBundle.putInt("resultCode", response.getInt("resultCode"));

            if (resultBundle.getInt("resultCode") == 10000) {
                // Clearing before refilling keeps only the latest reply's points; for codes other
                // than 10000 the previous data stays.
                activity.candleData.clear();
                activity.volumeData.clear();
                JSONArray resultMsg = response.getJSONArray("resultMsg");

                if (resultMsg != null && resultMsg.length() != 0) {
                    for (int i = 0; i < resultMsg.length(); i++) {

                        JSONObject obj = resultMsg.getJSONObject(i);

                        double k = obj.getDouble("k");
                        double g = obj.getDouble("g");
                        double d = obj.getDouble("d");
                        double s = obj.getDouble("s");
                        long time = obj.getLong("time");

                        // The candle and its volume stick share the same time and are appended
                        // together, so the two lists stay aligned by index.
                        activity.candleData.add(new cn.limc.androidcharts.entity.OHLCEntity(k, g, d, s, time));

                        // Example: k 10 and s 12 gives POSITIVE_COLOR, k 12 and s 10 gives NEGATIVE_COLOR,
                        // and equal values give gray.
                        if (k < s) {
                            // The stick's value comes from field l, with 0.0 as its other bound;
                            // only the color depends on comparing k with s.
                            activity.volumeData.add(new cn.limc.androidcharts.entity.ColoredStickEntity(obj.getDouble("l"), 0.0, time, KLineActivity.POSITIVE_COLOR));
                        } else if (k > s) {
                            activity.volumeData.add(new cn.limc.androidcharts.entity.ColoredStickEntity(obj.getDouble("l"), 0.0, time, KLineActivity.NEGATIVE_COLOR));
                        } else {
                            activity.volumeData.add(new cn.limc.androidcharts.entity.ColoredStickEntity(obj.getDouble("l"), 0.0, time, Color.GRAY));
                        }
                    }
                }
            }

            msg.setData(resultBundle);
            handler.sendMessage(msg);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
