/*
 * Handles the coin-list reply from UpdateWidgetService by replacing the stored coins with those in
 * the reply, then broadcasts the update action that makes MarketInfoWidget redraw. Storage is
 * touched only when resultCode is 10000; any other code is ignored.
 */
package com.ixrenix.trade.appwidget;

import android.content.Intent;

import com.android.volley.Response;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class CoinListResponseListener implements Response.Listener<JSONObject> {
    final UpdateWidgetService service;
    CoinListResponseListener(UpdateWidgetService service) {
        this.service = service;
    }
    @Override
    public void onResponse(JSONObject response) {
        try {
            int code = response.getInt("resultCode");
            switch (code){
                case 10000:
                    // Runs before any addCoin, so the widget can later compare each coin with its
                    // earlier entry through findPreviousCoin.
                    HallCoinStorage.getInstance().archiveCoins();
                    // resultMsg carries the array as JSON text rather than a nested array; if it
                    // parses to anything else the cast throws and the catch below drops the whole
                    // reply.
                    JSONTokener jsonParser = new JSONTokener(response.getString("resultMsg"));
                    JSONArray jsonObjs = (JSONArray) jsonParser.nextValue();
                    for (int i=0; i<jsonObjs.length(); i++){
                        JSONObject coinObj = jsonObjs.getJSONObject(i);
                        int m_id = coinObj.getInt("id");
                        String m_name = coinObj.getString("name");
                        String m_shortname = coinObj.getString("shortname");
                        Double m_last = coinObj.getDouble("last");
                        Double m_high = coinObj.getDouble("high");
                        Double m_low = coinObj.getDouble("low");
                        Double m_vol = coinObj.getDouble("vol");
                        Double m_result = coinObj.getDouble("result");
                        String m_url = coinObj.getString("url");
                        // A true isshare is stored as 0 and a false one as 1.
                        int m_isshare = coinObj.getBoolean("isshare")?0:1;
                        HallCoinStorage.getInstance().addCoin(new HallCoinInfo(m_id,m_name,m_shortname,m_last,m_high,m_low,m_vol,m_result,m_isshare,m_url));
                    }
                    final Intent refreshIntent = new Intent(service.updateAction);
                    service.sendBroadcast(refreshIntent);
                    break;
            }
        } catch (Exception e) {
            // A missing or mistyped field stops the loop here, keeping the coins added so far and
            // skipping the broadcast.
            e.printStackTrace();
        }
    }
}
