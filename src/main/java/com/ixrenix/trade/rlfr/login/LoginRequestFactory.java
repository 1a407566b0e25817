package com.ixrenix.trade.rlfr.login;

import com.android.volley.r;
import com.android.volley.s;
import com.android.volley.toolbox.aa;

import org.json.JSONObject;

/**
 * 用于请求url的生成
 */
public interface LoginRequestFactory {

    aa createRequest(String account, String passwordString, int loginType, s<JSONObject> loginresultListen, r errorListen);

}
