/*
 * Background service that polls the server for the coin list on a fixed-rate timer and hands each
 * reply to CoinListResponseListener, which stores the coins and triggers the widget redraw. Each
 * start command picks the server from the station_type preference and replaces any running timer,
 * so repeated starts never stack schedules.
 */
package com.ixrenix.trade.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.hallcoin.ErrorHandler;

import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONObject;

public class UpdateWidgetService extends Service {
    /**
     * Static, so the latest start command's choice applies to every request built afterwards.
     */
    private static String baseUrl = "";
    private JsonRequest<JSONObject> request;
    private RequestQueue requestQueue = null;
    private SortedMap<String, String> coinParams;
    String updateAction = "com.trade.service.UPDATE_ALL";
    private Timer timer;
    private TimerTask timerTask;
    private AppWidgetManager widgetManager;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // station_type 1 selects server 1; 0 or any other value selects server 0.
        int stationType = (Integer) PrefsUtil.getPreference(this, "station_type", 0);
        switch (stationType) {
            case 0:
                baseUrl = ServerConfig.stationUrl(0);
                break;
            case 1:
                baseUrl = ServerConfig.stationUrl(1);
                break;
            default:
                baseUrl = ServerConfig.stationUrl(0);
                break;
        }
        if (timer != null) {
            timer.cancel();// 退出之前的timer
            timer = null;
            timerTask = null;
        }
        timer = new Timer();
        widgetManager = AppWidgetManager.getInstance(this);
        timerTask = new UpdateTimerTask(this);
        // First fetch after 3 seconds, then one every 5 seconds; at fixed rate, delayed runs are
        // caught up rather than skipped.
        timer.scheduleAtFixedRate(timerTask, 3000, 5000);
        // START_STICKY asks the system to recreate the service after killing it; the intent may
        // then be null, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private JsonRequest<JSONObject> buildRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener ) {
        // A fresh map each call, so each request carries the result of a new generateSign call.
        coinParams = new TreeMap<>();
        String sign = CommonUtil.generateSign();
        coinParams.put("key", sign);

        String url = String.format("/app/v1/allcoininfo.html?%s", CommonUtil.buildQueryString(coinParams));
        // Method 1 is Volley's POST; the signed key is sent in the query string.
        request = new com.android.volley.toolbox.JsonObjectRequest(1, baseUrl + url, listener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    /**
     * Called on the Timer thread; Volley delivers the reply to the listener on the main thread.
     * The queue is created on the first call and reused afterwards.
     */
    final void fetchCoins(){
        JsonRequest<JSONObject> request = buildRequest(new CoinListResponseListener(this), new VolleyErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(request);
        } else
            requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        timer.cancel();// 退出之前的timer
        timer = null;
        timerTask = null;
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
