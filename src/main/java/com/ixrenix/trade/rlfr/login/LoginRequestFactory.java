package com.ixrenix.trade.rlfr.login;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

/**
 * 用于请求url的生成
 */
public interface LoginRequestFactory {

    /**
     * Builds the login request but does not queue it; the caller adds it.
     */
    JsonRequest<JSONObject> createRequest(String account, String passwordString, int loginType, Response.Listener<JSONObject> loginresultListen, Response.ErrorListener errorListen);

}
