/*
 * Builds the JSON request for one refresh; CoinDataManager asks for a fresh one each time and
 * wires in its own listeners.
 */
package com.ixrenix.trade.hallcoin.coins;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

public interface RequestFactory {

    /**
     * 生成请求
     */
    JsonRequest<JSONObject> createRequest(Response.Listener<JSONObject> listener,
                                                   Response.ErrorListener errorListener);
}
