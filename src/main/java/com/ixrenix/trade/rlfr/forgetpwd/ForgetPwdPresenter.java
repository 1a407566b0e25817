/*
 * Builds and queues the recovery requests on its own Volley queue, made in the constructor. Each
 * public method fills a sorted parameter map and calls send, which stamps and formats the URL and
 * attaches the listener pair. checkAccount uses the dedicated check listeners. sendSmsCode and
 * resetPassword share ForgetPwdListener, tagged 2 and 3, with ForgetPwdErrorListener.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
 * 找回密码: 先核对账号, 绑定手机的发送短信验证码, 再重置登录密码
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
        send("/app/v1/checkAccount.html?%s", params, new CheckAccountListener(this), new CheckAccountErrorListener(this));
    }

    //向核对过的账号绑定的手机发送短信验证码
    public void sendSmsCode(String account) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("accounts", account);
        send("/app/v1/sendResetCode.html?%s", params, new ForgetPwdListener(this, 2), new ForgetPwdErrorListener(this));
    }

    //googleCode 未绑定谷歌验证时为空, smsCode 未绑定手机时为空
    public void resetPassword(String account, String password, String googleCode, String smsCode) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("accounts", account);
        params.put("password", password);
        // Empty codes are still put, so gcode and pcode always appear in the query string.
        params.put("gcode", googleCode);
        params.put("pcode", smsCode);
        send("/app/v1/resetPassword.html?%s", params, new ForgetPwdListener(this, 3), new ForgetPwdErrorListener(this));
    }

    /**
     * Adds created into the caller's map, then fills the path's %s with the query string. For a
     * reset the keys go out in the order accounts, created, gcode, password, pcode. Method 1 is
     * POST in Volley's Request.Method.
     */
    private void send(String path, SortedMap<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        params.put("created", CommonUtil.currentTimestamp());
        String url = ServerConfig.getInstance().getUrl(String.format(path, CommonUtil.buildQueryString(params)));
        JsonRequest<JSONObject> request = new JsonObjectRequest(1, url, listener, errorListener);
        ErrorHandler.applyRetryPolicy(request);
        // Volley.newRequestQueue starts the queue when it is created, so the request is dispatched
        // without a separate start call.
        requestQueue.add(request);
    }
}
