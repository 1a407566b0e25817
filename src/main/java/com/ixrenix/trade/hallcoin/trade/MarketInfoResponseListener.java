/*
 * Parses the reply to the market-info request into the shared open-order list held by
 * TradeCoinStorage. On success the result message, itself a JSON array in text form, is tokenized.
 * Each element becomes a DepthItem of type, id, prize and count, and then the view is told to
 * refresh with type 1. Failure and notice codes only forward the server message.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.hallcoin.entry.DepthItem;
import com.ixrenix.trade.util.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class MarketInfoResponseListener implements Response.Listener<JSONObject> {
    final TradePresenterImpl presenter;

    MarketInfoResponseListener(TradePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            DebugLog.logDebug("requestMarketInfoV", response.toString());
            // The list is cleared before the result code is read. So any reply, even a failed or
            // unparsable one, leaves the list empty or only partly filled.
            presenter.tradeData.getOpenOrders().clear();
            switch (response.getInt("resultCode")) {
                case 10000:
                    presenter.tokener = new JSONTokener(response.getString("resultMsg"));
                    // If resultMsg is not an array, the cast throws and the catch below swallows
                    // it, so the view hears nothing.
                    JSONArray reader = (JSONArray) presenter.tokener.nextValue();
                    for (int index = 0; index < reader.length(); index++) {
                        JSONObject obj = reader.getJSONObject(index);
                        int id = obj.getInt("id");
                        int type = obj.getInt("type");
                        double prize = obj.getDouble("prize");
                        double count = obj.getDouble("count");
                        presenter.tradeData.getOpenOrders().add(new DepthItem(type, id, prize, count));
                    }
                    presenter.bundle = new Bundle();
                    presenter.bundle.putInt("type", 1);
                    presenter.view.onDataLoaded(presenter.bundle);
                    break;
                case 10001:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.view.onRequestFailed(presenter.bundle);
                    break;
                case 10002:
                case 10005:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.view.onNotice(presenter.bundle);
                    break;
                default:
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
