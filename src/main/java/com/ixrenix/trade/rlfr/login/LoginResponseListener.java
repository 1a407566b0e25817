/*
 * Handles the login reply by resultCode. Code 10000 parses the user record from JSON text inside
 * resultMsg, then stores it in the SessionManager singleton with the API keys, the login flag and
 * the account the user typed, and tells the view. Code 10001 reports failure and clears the login
 * flag, and 10002 passes a warning. Other codes and any parse error end with no view callback.
 */
package com.ixrenix.trade.rlfr.login;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.util.DebugLog;

import java.net.URLDecoder;

import org.json.JSONObject;
import org.json.JSONTokener;

//账号密码登录监听
class LoginResponseListener implements Response.Listener<JSONObject> {

    final LoginPresenterImpl presenter;

    final String account;

    LoginResponseListener(LoginPresenterImpl presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logDebug("login", String.valueOf(response.optInt("resultCode")));
        // Every exception below is swallowed without logging, so a malformed reply looks the same
        // as no reply.
        try {
            int result = response.getInt("resultCode");
            switch(result) {
                case 10000:
                    // JSONTokener.nextValue parses resultMsg; if the text is not a JSON object,
                    // the cast throws and the empty catch absorbs it.
                    JSONObject msgObject = (JSONObject) new JSONTokener(response.getString("resultMsg")).nextValue();
                    int uid = msgObject.getInt("uid");
                    // The nickname and realname arrive URL-encoded: "a%20b" decodes to "a b", and
                    // '+' also becomes a space.
                    String nickname = URLDecoder.decode(msgObject.getString("nickname"), "UTF-8");
                    String telephone = msgObject.getString("telephone");
                    String email = msgObject.getString("email");
                    // A server null can arrive as the text "null", and that literal is stored as
                    // an empty string.
                    email = email == null || email.equals("null") ? "" : email;
                    String cardnum = msgObject.getString("cardnum");
                    // The JSON booleans are stored in UserInfo as ints, 1 for true and 0 for
                    // false.
                    int realvalidate = msgObject.getBoolean("realvalidate") ? 1 : 0;
                    int googlebind = msgObject.getBoolean("googlebind") ? 1 : 0;
                    int phonebind = msgObject.getBoolean("telvalidate") ? 1 : 0;
                    int tradePwd = msgObject.getInt("tradePassword");
                    String realName = URLDecoder.decode(msgObject.getString("realname"), "utf-8");
                    realName = realName == null ? "" : realName;
                    UserInfo userInfo = new UserInfo(uid, nickname, telephone, email, realvalidate, googlebind, phonebind, tradePwd, realName, cardnum);
                    // Session state is written before onLoginSuccess, so the view can read the
                    // user, keys and account when it is called; a throw midway, for example a
                    // missing secretKey, leaves the fields already set in place.
                    SessionManager.getInstance().setUserInfo(userInfo);
                    SessionManager.getInstance().setAccessKey(msgObject.getString("accessKey"));
                    SessionManager.getInstance().setSecretKey(msgObject.getString("secretKey"));
                    SessionManager.getInstance().setLoggedIn(true);
                    SessionManager.getInstance().setAccount(account);
                    presenter.view.onLoginSuccess();
                    break;
                case 10001:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.view.onLoginFailed(presenter.bundle);
                    // The login flag is cleared only after the view callback, so the view still
                    // sees the earlier state while it handles onLoginFailed.
                    SessionManager.getInstance().setLoggedIn(false);
                    break;
                // A warning leaves session state untouched.
                case 10002:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.view.onLoginWarning(presenter.bundle);
                    break;
            }
        } catch (Exception e) {}
    }
}
