/*
 * Builds a Volley JSON login request. The credentials, login type and a creation timestamp are
 * encoded into the query string of the logon URL rather than into a body.
 */
package com.ixrenix.trade.rlfr.login;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class DefaultLoginRequestFactory implements LoginRequestFactory {

    private String url;
    private SortedMap<String, String> params;
    private JsonRequest<JSONObject> request;

    @Override
    public JsonRequest<JSONObject> createRequest(String account, String password, int loginType, Response.Listener<JSONObject> loginresultListen, Response.ErrorListener errorListen) {
        // Iterating a TreeMap yields keys in alphabetical order (accounts, created, password,
        // type), so the parameter order is fixed whatever order they are put in.
        params = new TreeMap<>();
        params.put("accounts", account);
        params.put("password", password);
        params.put("type", loginType + "");
        params.put("created", CommonUtil.currentTimestamp() + "");
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/logon.html?%s", CommonUtil.buildQueryString(params)));
        // Method 1 is Volley's Request.Method.POST, even though all parameters travel in the URL.
        request = new com.android.volley.toolbox.JsonObjectRequest(1, url, loginresultListen, errorListen);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

}
