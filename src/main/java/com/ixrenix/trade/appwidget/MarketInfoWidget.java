/*
 * Home-screen widget that shows one coin at a time from HallCoinStorage and steps to the next coin
 * on each redraw. UpdateWidgetService fetches the list on a timer and, through
 * CoinListResponseListener, broadcasts UPDATE_ALL_ACTION; onReceive then calls updateWidgets,
 * which fills a RemoteViews for every tracked widget id. The id set and rotation index are static,
 * so all provider instances share them. Enabling the first widget starts the service and disabling
 * the last stops it.
 */
package com.ixrenix.trade.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.SplashActivity;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;

import java.util.HashSet;
import java.util.Set;

public class MarketInfoWidget extends AppWidgetProvider {
    private static String REFRESH_ACTION = "com.trade.appwidget.marketinfo.refresh";
    private static String UPDATE_ALL_ACTION = "com.trade.service.UPDATE_ALL";
    /**
     * Ids gathered by onUpdate; updateWidgets fills it from AppWidgetManager when it is empty.
     */
    private static Set widgetIds = new HashSet();
    /**
     * Position in the stored coin list of the coin on display; reset by onEnabled and advanced by
     * updateWidgets.
     */
    private static int currentIndex = 0;

    private void updateWidgets(Context context, AppWidgetManager appWidgetManager, Set ids) {
        // Advances the shared index before drawing and wraps at the end: with three coins it goes
        // 0, 1, 2, 0. With one coin it stays 0, an index past a shrunken list restarts at 0, and
        // an empty list leaves it untouched.
        if (HallCoinStorage.getInstance().getCoins().size() > 0){
            if (currentIndex >= HallCoinStorage.getInstance().getCoins().size() - 1)
                currentIndex = 0;
            else
                currentIndex++;
        }
        // With no known ids, for example on an UPDATE_ALL broadcast before any onUpdate, the ids
        // are read from the system for this provider's component.
        if (ids.size() <= 0) {
            ComponentName componentName = new ComponentName("com.ixrenix.trade", "com.ixrenix.trade.appwidget.MarketInfoWidget");
            int[] appWidgets = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
            ids.clear();
            for (int appwidget : appWidgets)
                ids.add(appwidget);
        }

        for (Object wId : ids) {
            int widgetId = (int) wId;
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.miniwidget);
            // With no coins the views keep their layout defaults and only the click handlers are
            // set.
            if (HallCoinStorage.getInstance().getCoins().size() > 0){
                HallCoinInfo hallCoin = (HallCoinInfo) HallCoinStorage.getInstance().getCoins().get(currentIndex);
                Time currentTime = new Time();
                currentTime.setToNow();
                int year = currentTime.year;
                int month = currentTime.month;
                int day = currentTime.monthDay;
                // Fields are not zero-padded, so 9:05:03 shows as 9:5:3.
                String currentTimeStr = currentTime.hour + ":" + currentTime.minute + ":" + currentTime.second;
                //update current time
                views.setTextViewText(R.id.current_time, currentTimeStr);
                //update icons
                views.setImageViewBitmap(R.id.market_info_icon, loadBitmap(context, hallCoin.getM_url()));
                views.setViewVisibility(R.id.market_info_icon, View.GONE);

                //update short name
                views.setTextViewText(R.id.market_info_name, hallCoin.getShortname());
                //update max
                views.setTextViewText(R.id.market_info_max, hallCoin.getHigh() + "");
                //update min
                views.setTextViewText(R.id.market_info_min, hallCoin.getLow() + "");
                //update vol
                views.setTextViewText(R.id.market_info_vol, hallCoin.getVol() + "");
                //update quote_result
                views.setTextViewText(R.id.market_info_quote_result, hallCoin.getResult() + "");
                // station_type 1 prefixes the last price with a dollar sign and labels the title
                // with the usd string; 0 or any other value uses the other prefix and the rmb
                // string.
                int stationType = (Integer) PrefsUtil.getPreference(context, "station_type", 0);
                switch (stationType) {
                    case 0:
                        views.setTextViewText(R.id.market_info_last, "\uffe5" + hallCoin.getLast());
                        views.setTextViewText(R.id.appname, context.getResources().getString(R.string.status_trading) + "(" + context.getResources().getString(R.string.rmb) + ")");
                        break;
                    case 1:
                        views.setTextViewText(R.id.market_info_last, "$" + hallCoin.getLast());
                        views.setTextViewText(R.id.appname, context.getResources().getString(R.string.status_trading) + "(" + context.getResources().getString(R.string.usd) + ")");
                        break;
                    default:
                        views.setTextViewText(R.id.market_info_last, "\uffe5" + hallCoin.getLast());
                        views.setTextViewText(R.id.appname, context.getResources().getString(R.string.status_trading) + "(" + context.getResources().getString(R.string.rmb) + ")");
                        break;
                }

                // Positive, negative and zero change results each get their own colour.
                if (hallCoin.getResult() > 0) {
                    views.setTextColor(R.id.market_info_quote_result, Color.parseColor("#fd2d21"));
                } else if (hallCoin.getResult() < 0) {
                    views.setTextColor(R.id.market_info_quote_result, Color.parseColor("#109c0b"));
                } else {
                    views.setTextColor(R.id.market_info_quote_result, Color.parseColor("#ffffff"));
                }

                //get previous coin info
                HallCoinInfo archiveCoin = HallCoinStorage.getInstance().findPreviousCoin(hallCoin.getId());
                //increase the latest price
                if (archiveCoin != null && hallCoin.getLast() > archiveCoin.getLast()) {
                    // Reached when the last price beat the entry stored for this id before the
                    // latest fetch, e.g. 101 against 100; 99 takes the next branch, and equal
                    // prices or no earlier entry hide the flag.
                    views.setTextColor(R.id.market_info_last, Color.parseColor("#fd2d21"));
                    views.setImageViewResource(R.id.market_info_last_inc_flag, R.drawable.up);
                    views.setViewVisibility(R.id.market_info_last_inc_flag, View.VISIBLE);
                } else if (archiveCoin != null && hallCoin.getLast() < archiveCoin.getLast()) {
                    views.setTextColor(R.id.market_info_last, Color.parseColor("#109c0b"));
                    views.setImageViewResource(R.id.market_info_last_inc_flag, R.drawable.down);
                    views.setViewVisibility(R.id.market_info_last_inc_flag, View.VISIBLE);
                } else {
                    views.setTextColor(R.id.market_info_last, Color.parseColor("#ffffff"));
                    views.setImageViewResource(R.id.market_info_last_inc_flag, R.drawable.down);
                    views.setViewVisibility(R.id.market_info_last_inc_flag, View.GONE);
                }
            }
            //launch the app after click event
            Intent startAppIntent = new Intent(context, SplashActivity.class);
            startAppIntent.setAction(REFRESH_ACTION);
            PendingIntent pi = PendingIntent.getActivity(context, 0, startAppIntent, 0);
            // Tapping the coin row opens the app at SplashActivity.
            views.setOnClickPendingIntent(R.id.market_info_row, pi);

            Intent updateServiceIntent = new Intent(context, UpdateWidgetService.class);
            //launch the update service
            PendingIntent uppi = PendingIntent.getService(context, 0, updateServiceIntent, 0);
            // Tapping elsewhere on the layout sends a start command to UpdateWidgetService, which
            // replaces its timer so the next fetch comes three seconds later.
            views.setOnClickPendingIntent(R.id.widget_layout, uppi);
            // Replaces the widget's whole view, so every value has to be set again on each pass.
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * Last icon left by BitmapLoadTask, which writes it from its background download and again on
     * the main thread.
     */
    Bitmap iconBitmap;

    // Starts an asynchronous download and returns the bitmap left by an earlier download, if any
    public Bitmap loadBitmap(Context context, String url) {
        BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(MarketInfoWidget.this);
        bitmapLoadTask.execute(new String[]{url});
        return iconBitmap;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // The last widget is gone: the shared service stops.
        context.stopService(new Intent(context, UpdateWidgetService.class));
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        context.startService(new Intent(context, UpdateWidgetService.class));
        // Reset after starting the service; the first redraw advances it, so with several coins
        // the first one shown is index 1.
        currentIndex = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // Starts or restarts the fetch timer in UpdateWidgetService.
        if (REFRESH_ACTION.equals(action)) {
            context.startService(new Intent(context,UpdateWidgetService.class));
        } else if (UPDATE_ALL_ACTION.equals(action)) {
            // The service's refresh broadcast redraws every tracked widget from the current
            // storage contents.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidgets(context, appWidgetManager, widgetIds);
        } else {
            // Other actions, including the system update broadcast, go to the base class, which
            // dispatches them to onUpdate, onEnabled and the other callbacks.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // Ids accumulate across calls in the shared set, and each call redraws all of them,
            // not only those passed in.
            widgetIds.add(widgetId);
        }
        updateWidgets(context, appWidgetManager, widgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
