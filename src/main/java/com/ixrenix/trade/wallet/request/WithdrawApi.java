/*
 * Request methods put their fields into a TreeMap and pass it to build. Build signs the map, adds
 * the access key and a timestamp, encodes everything into the URL, and wraps it in a Volley
 * JsonObjectRequest with a shared error listener and retry policy. BalanceApi goes through the
 * same build, so both classes share one signing path. Requests are only built here; the caller
 * queues them.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ResultListener;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Builds the signed coin withdraw requests; every reply reaches the given handler as a message.
 */
public class WithdrawApi {
    /**
     * Created when the class loads, so it is set before build first runs, including when a
     * BalanceApi call triggers the load.
     */
    private static WithdrawApi instance = new WithdrawApi();

    public static WithdrawApi getInstance() {
        return instance;
    }

    // 币种钱包余额, what 5
    public JsonRequest<JSONObject> requestUserWallet(int coinId, Handler handler) {
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(coinId));
        return build(1, "userwallet", params, new WalletInfoListener(this, handler), handler);
    }

    // 币种列表, what 43
    public JsonRequest<JSONObject> requestVirtualCoinTypes(Handler handler) {
        // Method 0 is a Volley GET; the other calls use 1, a POST. In all of them the parameters
        // travel in the URL.
        return build(0, "virtualcoinTypes", new TreeMap<String, String>(), new CoinTypesListener(this, handler), handler);
    }

    // 提币, what 40
    public JsonRequest<JSONObject> requestWithdraw(String address, double amount, String fundPwd, String googleCode, String smsCode, int coinId, Handler handler) {
        SortedMap<String, String> params = new TreeMap<String, String>();
        // Only the address is URL-encoded before it enters the map, so the signed value is its
        // encoded text.
        params.put("address", CommonUtil.urlEncodeUtf8(address));
        params.put("amount", CommonUtil.doubleToString(amount));
        params.put("fundPwd", CommonUtil.asString(fundPwd));
        params.put("googleCode", CommonUtil.asString(googleCode));
        params.put("smsCode", CommonUtil.asString(smsCode));
        params.put("coinId", CommonUtil.intToString(coinId));
        return build(1, "withdrawVirtualcoinSubmit", params, new ResultListener(handler, 40), handler);
    }

    // 提币记录, what 42
    public JsonRequest<JSONObject> requestWithdrawalHistory(int coinId, int page, Handler handler) {
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("coinId", CommonUtil.intToString(coinId));
        params.put("page", CommonUtil.intToString(page));
        return build(1, "withdrawVirtualcoinHistory", params, new WithdrawHistoryListener(this, handler, page), handler);
    }

    // 签名后拼成 /app/v1/<name>.html 请求 (BalanceApi 也用)
    static JsonRequest<JSONObject> build(int method, String name, SortedMap<String, String> params, Response.Listener<JSONObject> listener, Handler handler) {
        // The signature is computed while the map holds only the call's own parameters. Sign,
        // accessKey and created are added afterwards, so reordering these three lines changes what
        // is signed. Build also writes into the caller's map.
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/%s.html?%s", name, CommonUtil.buildQueryString(params)));
        JsonRequest<JSONObject> request = new JsonObjectRequest(method, url, listener, new WalletErrorListener(instance, handler));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }
}
