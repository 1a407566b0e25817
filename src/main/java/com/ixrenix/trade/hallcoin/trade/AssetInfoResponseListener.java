/*
 * Parses a JSON reply and uses its resultCode to pick the outcome. On 10000 the resultMsg text is
 * parsed as a JSON object with five amounts. Those amounts are stored as an AssetSummary in the
 * presenter's tradeData, and the view gets onDataLoaded with type 3. Code 10001 sends
 * onRequestFailed and codes 10002 or 10005 send onNotice, each with resultMsg; other codes do
 * nothing. Each outcome replaces the presenter's shared bundle field before the view is called.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.util.DebugLog;

import org.json.JSONObject;

/**
 * request asset data.
 *
 */
class AssetInfoResponseListener implements Response.Listener<JSONObject> {

    final TradePresenterImpl owner;

    AssetInfoResponseListener(TradePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject data) {
        try {
            DebugLog.logDebug("requestOneCoinInfoV", data.toString());

            switch (data.getInt("resultCode")) {
                case 10000: {
                    // resultMsg is parsed as its own JSON object. A missing key among the five
                    // below throws before setSelectedDetail runs, so tradeData keeps its previous
                    // summary.
                    JSONObject contentObj = new JSONObject(data.getString("resultMsg"));

                    double totalRmb = contentObj.getDouble("totalrmb");
                    double frozenRmb = contentObj.getDouble("frozenrmb");
                    double totalCoin = contentObj.getDouble("totalcoin");
                    double frozenCoin = contentObj.getDouble("frozencoin");
                    double totalCapital = contentObj.getDouble("totalcapital");

                    owner.tradeData.setSelectedDetail(new AssetSummary(
                            totalRmb,
                            frozenRmb,
                            totalCoin,
                            frozenCoin,
                            totalCapital));

                    owner.bundle = new Bundle();
                    owner.bundle.putInt("type", 3);
                    owner.view.onDataLoaded(owner.bundle);
                    break;
                }
                case 10001: {
                    owner.bundle = new Bundle();
                    owner.bundle.putString("resultMsg", data.getString("resultMsg"));
                    owner.view.onRequestFailed(owner.bundle);
                    break;
                }
                case 10002:
                case 10005: {
                    owner.bundle = new Bundle();
                    owner.bundle.putString("resultMsg", data.getString("resultMsg"));
                    owner.view.onNotice(owner.bundle);
                    break;
                }

                default:
                    break;
            }

        } catch (Exception e) {
            // A parse or key error is only printed, and the view gets no callback for that reply.
            e.printStackTrace();
        }
    }
}
