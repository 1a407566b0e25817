/*
 * Builds the Volley requests for the trade endpoints. Parameters are collected in a TreeMap, so
 * keys stay sorted, and all are encoded into the query string of a POST URL that ServerConfig
 * resolves. Calls that need the account first compute a sign over the call's own parameters with
 * the session's access and secret keys, then add accessKey and a created timestamp. Market info
 * and coin info send only id and created, unsigned. Every builder applies the shared retry policy
 * before returning.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class TradeRequestBuilderImpl implements TradeRequestBuilder {
    private SessionManager credentials = SessionManager.getInstance();
    private String url;
    /**
     * Replaced by each build call. Together with url and request, it only carries state from the
     * start of one build to its return.
     */
    private SortedMap<String, String> params;
    private JsonRequest<JSONObject> request;

    public TradeRequestBuilderImpl() {

    }

    @Override
    public JsonRequest<JSONObject> buildEntrustBuyRequest(int coinId, double quantity, double price, String tradePwd, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        // A fresh TreeMap per call keeps keys in alphabetical order, e.g. id, tradeAmount,
        // tradeCnyPrice, tradePwd. So their order does not depend on the order of the put calls.
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(coinId));
        params.put("tradeAmount", CommonUtil.doubleToString(quantity));
        params.put("tradeCnyPrice", CommonUtil.doubleToString(price));
        params.put("tradePwd", CommonUtil.asString(tradePwd));
        // the sign covers only the parameters put before it
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        // created is taken at build time, not send time, so a request queued later still carries
        // the earlier timestamp.
        params.put("created", CommonUtil.currentTimestamp());
        // The path is resolved against the configured server by ServerConfig.getUrl.
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/entrustbuy.html?%s", CommonUtil.buildQueryString(params)));
        // All parameters ride in the URL. The request is a POST built with the caller's listeners.
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        // Retry settings come from ErrorHandler and are shared with every other trade request.
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildEntrustInfoRequest(int coinId, int entrustType, int pageNo, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(coinId));
        // type and currentPage come straight from the presenter's loadEntrustInfo arguments.
        params.put("type", CommonUtil.intToString(entrustType));
        params.put("currentPage", CommonUtil.intToString(pageNo));
        // The sign here covers id, type and currentPage.
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/entrustInfo.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildMarketInfoRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(coinId));
        // Public market data: no sign and no accessKey, only the coin id and a timestamp.
        params.put("created", CommonUtil.currentTimestamp());
        // Built the same way as the signed URLs, with id and created sorted into the query.
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/marketinfo.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildTradePasswordCheckRequest(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        // The map is still empty at this point, so no call parameter is covered by the sign.
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        // This call takes no input, so every check sends the same set of keys.
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/isNeedTradePayPassword.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildEntrustSellRequest(int coinId, double quantity, double price, String tradePwd, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(coinId));
        params.put("tradeAmount", CommonUtil.doubleToString(quantity));
        params.put("tradeCnyPrice", CommonUtil.doubleToString(price));
        params.put("tradePwd", CommonUtil.asString(tradePwd));
        // Same parameter set as the buy request. Only the endpoint path differs.
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/entrustsell.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildCoinInfoRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        // Like market info, coin info is requested without a sign.
        params.put("id", CommonUtil.intToString(coinId));
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/coininfo.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildUserWalletRequest(int coinId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(coinId));
        // The sign covers only the coin id.
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        // The reply goes to whichever listener the caller passed, AssetInfoResponseListener in
        // TradePresenterImpl.
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/userwallet.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    public JsonRequest<JSONObject> buildCancelEntrustRequest(int entrustId, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        // The id here is the entrust id, not a coin id, and it alone is signed.
        params.put("id", CommonUtil.intToString(entrustId));
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/cancelentrust.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(Request.Method.POST, url, responseListener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }
}
