/*
 * Handles the reply that carries one coin's market data. On resultCode 10000 the resultMsg text is
 * tokenized into a JSON object, and its fields become a TradeCoinInfo stored as tradeData's
 * selected coin. The view then gets onDataLoaded with type 2. On 10001 the view gets
 * onRequestFailed and then, by falling through, onNotice with the same message; 10002 and 10005
 * give only the notice. Errors are printed and produce no callback.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.hallcoin.entry.TradeCoinInfo;
import com.ixrenix.trade.util.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * request specified coin's info.
 *
 */
class CoinInfoResponseListener implements Response.Listener<JSONObject> {

    final TradePresenterImpl owner;

    CoinInfoResponseListener(TradePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject data) {
        try {
            DebugLog.logDebug("requestOneCoinInfoV", data.toString());

            switch (data.getInt("resultCode")) {
                case 10000: {

                    // The tokenizer is kept in the presenter's shared tokener field. nextValue is
                    // cast to JSONObject, so a resultMsg holding an array or a plain value throws
                    // ClassCastException and ends in the catch.
                    owner.tokener = new JSONTokener(data.getString("resultMsg"));
                    JSONObject contentObj = (JSONObject) owner.tokener.nextValue();
                    int id = contentObj.getInt("id");
                    String name = contentObj.getString("name");
                    String shortName = contentObj.getString("shortname");
                    // Each get call throws on a missing or mistyped key, so TradeCoinInfo is built
                    // only when every field parses.
                    Double last = contentObj.getDouble("last");
                    Double high = contentObj.getDouble("high");
                    Double low = contentObj.getDouble("low");
                    Double vol = contentObj.getDouble("vol");
                    Double result = contentObj.getDouble("result");
                    boolean isShare = contentObj.getBoolean("isshare");

                    owner.tradeData.setSelectedCoin(new TradeCoinInfo(
                            id,
                            name,
                            shortName,
                            last,
                            high,
                            low,
                            vol,
                            result
                    ));

                    owner.bundle = new Bundle();
                    owner.bundle.putInt("type", 2);
                    owner.view.onDataLoaded(owner.bundle);
                    break;
                }
                case 10001: {
                    owner.bundle = new Bundle();
                    owner.bundle.putString("resultMsg", data.getString("resultMsg"));
                    owner.view.onRequestFailed(owner.bundle);
                    // falls through: the message is also passed on as a notice
                }
                case 10002:
                case 10005: {
                    // When 10001 falls through to here, a fresh bundle replaces the one just
                    // passed to onRequestFailed.
                    owner.bundle = new Bundle();
                    owner.bundle.putString("resultMsg", data.getString("resultMsg"));
                    owner.view.onNotice(owner.bundle);
                    break;
                }
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
