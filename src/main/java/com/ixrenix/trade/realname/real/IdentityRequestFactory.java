/*
 * Builds the two Volley POST requests for real-name identity checks, one without and one with an
 * SMS code. Each call fills a sorted parameter map and signs it through SignUtils with the
 * session's access and secret keys. It then adds the signature, access key and timestamp and
 * encodes everything into the URL query string. The map, URL and request are instance fields that
 * each call replaces.
 */
package com.ixrenix.trade.realname.real;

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

public class IdentityRequestFactory implements VerifyRequestFactory {

    @Override
    public JsonRequest<JSONObject> buildIdentityRequest(String realName, String idNo,
                                                     String tradePwd, int idenType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // TreeMap keeps the keys sorted, so the signer and the query string see the fields in a
        // stable order.
        params = new TreeMap<String, String>();
        params.put("name", CommonUtil.asString(realName));
        params.put("idenNo", CommonUtil.asString(idNo));
        params.put("tradepwd", CommonUtil.asString(tradePwd));
        params.put("idenType", CommonUtil.intToString(idenType));
        params.put("os", CommonUtil.asString("android"));


        // The signature covers only the five fields above; sign, accessKey and created are added
        // afterwards, so they are not part of the signed input.
        String signature = SignUtils.sign(SessionManager.getInstance().getAccessKey(),
                SessionManager.getInstance().getSecretKey(), params, "MD5");

        params.put("sign", signature);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/identityNoSms.html?%s", CommonUtil.buildQueryString(params)));
        // Method 1 is Volley's POST; every parameter is carried in the URL query string built
        // above.
        request = new JsonObjectRequest(1, url,
                listener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

    private JsonRequest<JSONObject> request;
    private SortedMap<String, String> params;
    private String url;

@Override
    public JsonRequest<JSONObject> buildIdentitySmsRequest(String realName, String idNo,
                                                       String tradePwd, String smsCode, int idenType, Response.Listener<JSONObject> listener,
                                                       Response.ErrorListener errorListener) {
        params = new TreeMap<String, String>();
        params.put("name", CommonUtil.asString(realName));
        params.put("idenNo", CommonUtil.asString(idNo));
        params.put("tradepwd", CommonUtil.asString(tradePwd));
        // Same fields as the no-SMS request plus pcode, the user's SMS code, which is included in
        // the signed input.
        params.put("pcode", CommonUtil.asString(smsCode));
        params.put("idenType", CommonUtil.intToString(idenType));
        params.put("os", CommonUtil.asString("android"));

        String signature = SignUtils.sign(SessionManager.getInstance().getAccessKey(),
                SessionManager.getInstance().getSecretKey(), params, "MD5");

        params.put("sign", signature);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/identityBySms.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(1, url,
                listener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        return request;
    }

}
