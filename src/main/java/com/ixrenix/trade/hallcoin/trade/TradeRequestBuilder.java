/*
 * Declares a factory for the trade screen's Volley JSON requests. Each method takes the call's
 * inputs plus the success and error listeners. It returns a request that is ready to queue but not
 * yet sent.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

public interface TradeRequestBuilder {
    /**
     * quantity and price are the order's amount and unit price, and tradePwd is sent along with
     * them.
     */
    JsonRequest<JSONObject> buildEntrustBuyRequest(int coinId, double quantity, double price, String tradePwd, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    /**
     * entrustType and pageNo select which entrust list and which page the server returns.
     */
    JsonRequest<JSONObject> buildEntrustInfoRequest(int coinId, int entrustType, int pageNo, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    JsonRequest<JSONObject> buildMarketInfoRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    JsonRequest<JSONObject> buildTradePasswordCheckRequest(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    JsonRequest<JSONObject> buildEntrustSellRequest(int coinId, double quantity, double price, String tradePwd, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    JsonRequest<JSONObject> buildCoinInfoRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    JsonRequest<JSONObject> buildUserWalletRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    /**
     * entrustId names an existing entrust, not a coin.
     */
    JsonRequest<JSONObject> buildCancelEntrustRequest(int entrustId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);
}
