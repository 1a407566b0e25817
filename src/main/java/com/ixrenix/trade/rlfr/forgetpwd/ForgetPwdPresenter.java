package com.ixrenix.trade.rlfr.forgetpwd;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 找回密码: 先核对账号, 再重置登录密码
 */
public class ForgetPwdPresenter {

    ForgetPwdView view;
    Context context;
    Bundle bundle;
    private RequestQueue requestQueue;

    public ForgetPwdPresenter(ForgetPwdView view, Context context) {
        this.view = view;
        this.context = context;
        requestQueue = Volley.newRequestQueue(context);
    }

    public void checkAccount(String account) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("accounts", account);
        params.put("created", CommonUtil.currentTimestamp());
        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/checkAccount.html?%s", CommonUtil.buildQueryString(params)));
        JsonRequest<JSONObject> request = new JsonObjectRequest(1, url, new CheckAccountListener(this), new CheckAccountErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }

    //googleCode 未绑定谷歌验证时为空
    public void resetPassword(String account, String password, String googleCode) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("accounts", account);
        params.put("password", password);
        params.put("gcode", googleCode);
        params.put("created", CommonUtil.currentTimestamp());
        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/resetPassword.html?%s", CommonUtil.buildQueryString(params)));
        JsonRequest<JSONObject> request = new JsonObjectRequest(1, url, new ForgetPwdListener(this), new ForgetPwdErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }
}
