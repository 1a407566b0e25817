package com.ixrenix.trade.appwidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.m;
import com.android.volley.r;
import com.android.volley.s;
import com.android.volley.toolbox.aa;
import com.android.volley.toolbox.af;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.hallcoin.ErrorHandler;

import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Background service that polls the coin list on a timer and leaves redrawing to the broadcast
 * sent on success.
 */
public class UpdateWidgetService extends Service {
    private static String baseUrl = "";
    private aa request;
    private m requestQueue = null;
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
        // Station 1 uses the English host; 0 and anything else use the Chinese host. Read on every
        // start, so a changed preference applies on the next restart.
        int stationType = (Integer) PrefsUtil.getPreference(this, "station_type", 0);
        switch (stationType) {
            case 0:
                baseUrl = "https://cn.coinmarket.example";
                break;
            case 1:
                baseUrl = "https://en.coinmarket.example";
                break;
            default:
                baseUrl = "https://cn.coinmarket.example";
                break;
        }
        // Each start command replaces the previous timer so repeated starts never stack polling
        // loops.
        if (timer != null) {
            timer.cancel();// 退出之前的timer
            timer = null;
            timerTask = null;
        }
        timer = new Timer();
        widgetManager = AppWidgetManager.getInstance(this);
        timerTask = new UpdateTimerTask(this);
        // First fetch after 3 seconds, then every 5 seconds until the service is destroyed or
        // restarted.
        timer.scheduleAtFixedRate(timerTask, 3000, 5000);
        // Sticky, so the system recreates the service and polling resumes after the process is
        // killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private aa buildRequest(s<JSONObject> listener, r errorListener ) {
        coinParams = new TreeMap<>();
        String sign = CommonUtil.generateSign();
        coinParams.put("key", sign);

        // With the single "key" entry the query string holds only the generated sign.
        String url = String.format("/app/v1/allcoininfo.html?%s", CommonUtil.buildQueryString(coinParams));
        request = new com.android.volley.toolbox.d(1, baseUrl + url, listener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    final void fetchCoins(){
        aa request = buildRequest(new CoinListResponseListener(this), new VolleyErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        if (requestQueue == null) {
            // The queue is created lazily on the first fetch and reused afterwards.
            requestQueue = af.a(this);
            requestQueue.a(request);
        } else
            requestQueue.a(request);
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
