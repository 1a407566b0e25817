/*
 * Builds a signed POST that asks the server for an SMS code for the given purpose; the caller adds
 * it to a queue. A reply reaches the handler through ResultListener as message what 0 with
 * resultCode and resultMsg. A network error goes through SmsCodeErrorListener.
 */
package com.ixrenix.trade.util;

import android.os.Handler;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 短信验证码: type 为用途, 结果以 what 0 (resultCode, resultMsg) 发给 handler
 */
public class SmsApi {

	public static JsonRequest<JSONObject> sendAuthCode(int type, Handler handler) {
		SortedMap<String, String> params = new TreeMap<String, String>();
		params.put("type", CommonUtil.intToString(type));
		// Only type is signed; accessKey and created are added after signing, the same order the
		// password requests use.
		params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		// Type 3 gives /app/v1/sendSmsCode.html?accessKey=K&created=T&sign=S&type=3 after the base
		// URL.
		String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/sendSmsCode.html?%s", CommonUtil.buildQueryString(params)));
		JsonRequest<JSONObject> request = new JsonObjectRequest(1, url, new ResultListener(handler, 0), new SmsCodeErrorListener(handler));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}
}
