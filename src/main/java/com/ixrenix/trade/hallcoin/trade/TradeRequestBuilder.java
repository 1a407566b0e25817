package com.ixrenix.trade.hallcoin.trade;

import com.android.volley.Response;
import com.android.volley.toolbox.aa;

import org.json.JSONObject;

public interface TradeRequestBuilder {
    aa buildEntrustBuyRequest(int coinId, double quantity, double price, String tradePwd, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildEntrustInfoRequest(int coinId, int entrustType, int pageNo, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildMarketInfoRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildTradePasswordCheckRequest(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildEntrustSellRequest(int coinId, double quantity, double price, String tradePwd, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildCoinInfoRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildUserWalletRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);

    aa buildCancelEntrustRequest(int entrustId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener);
}
