package com.ixrenix.trade.rlfr.login;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.m;
import com.android.volley.toolbox.aa;
import com.android.volley.toolbox.af;
import com.ixrenix.trade.rlfr.RequestHelper;

public class LoginPresenterImpl implements LoginPresenter {

    LoginView view;
    /**
     * 请求控制
     */
    private LoginRequestFactory requestFactory;
    private aa request;
    Bundle bundle;

    private Context context;
    private m requestQueue;

    public LoginPresenterImpl(LoginView view, Context context) {
        this.view = view;
        requestFactory = new DefaultLoginRequestFactory();
        this.context = context;
        requestQueue = af.a(this.context);
    }

    @Override
    public void login(final String accounts, final String password, int loginType) {

        request = requestFactory.createRequest(accounts, password, loginType, new LoginResponseListener(this, accounts), new LoginErrorListener(this));
        RequestHelper.addRequest(request);
        requestQueue.a(request);
    }

}
