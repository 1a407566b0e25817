/*
 * Process-wide session singleton holding the current UserInfo plus the access key, secret key,
 * account and token, all empty strings until set. logout swaps in a fresh UserInfo and empty
 * strings instead of clearing the old object. Code that kept a UserInfo from an earlier
 * getUserInfo therefore still sees the old values.
 */
package com.ixrenix.trade.rlfr;

import com.ixrenix.trade.rlfr.model.UserInfo;

/**
 * 登录会话: 用户信息和请求签名用的 accessKey / secretKey
 */
public class SessionManager {

    private static SessionManager instance;

    private UserInfo userInfo = new UserInfo();
    private String accessKey = "";
    private String secretKey = "";
    private String account = "";
    private String token = "";

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Writes into whichever UserInfo is current, so after setUserInfo it changes the new object,
     * and after logout it changes the fresh one.
     */
    public void setLoggedIn(boolean loggedIn) {
        userInfo.setLoggedIn(loggedIn);
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** 退出登录, 会话失效时也调用 */
    public void logout() {
        userInfo = new UserInfo();
        accessKey = "";
        secretKey = "";
        account = "";
        token = "";
    }
}
