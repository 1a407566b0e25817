/*
 * Each method fills a sorted parameter map and hands it, with a listener, to WithdrawApi.build,
 * which signs it and returns a Volley request. Nothing is sent here; the caller must add the
 * request to a queue. The listener carries the handler and the message code for the reply.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Handler;

import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ResultListener;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Builds the signed wealth product requests; every reply reaches the given handler as a message.
 */
public class BalanceApi {
    private static BalanceApi instance = new BalanceApi();

    public static BalanceApi getInstance() {
        return instance;
    }

    // 理财首页: 余额与产品, what 35
    public JsonRequest<JSONObject> requestBalanceIndex(Handler handler) {
        // With an empty map, the signature covers no request parameters; build still adds sign,
        // accessKey and created.
        return WithdrawApi.build(1, "balanceIndex", new TreeMap<String, String>(), new BalanceIndexListener(this, handler), handler);
    }

    // 购买, what 36
    public JsonRequest<JSONObject> requestToBuy(Handler handler, String password, int productId, double amount) {
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("password", CommonUtil.asString(password));
        params.put("productId", CommonUtil.intToString(productId));
        params.put("amount", CommonUtil.doubleToString(amount));
        return WithdrawApi.build(1, "balanceToBuy", params, new ResultListener(handler, 36), handler);
    }

    // 购买记录, what 37
    public JsonRequest<JSONObject> requestHistory(Handler handler, int page) {
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("page", CommonUtil.intToString(page));
        // The page goes into the listener so the reply can be recorded as that page.
        return WithdrawApi.build(1, "balanceHistory", params, new BalanceHistoryListener(this, handler, page), handler);
    }
}
