/*
 * Presenter that turns a login call into a Volley request. The factory builds the request, and a
 * response listener tagged with the account, plus an error listener, route results back to the
 * view. The request then goes onto a queue created once per presenter.
 */
package com.ixrenix.trade.rlfr.login;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.hallcoin.ErrorHandler;

import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {

    LoginView view;
    /**
     * 请求控制
     */
    private LoginRequestFactory requestFactory;
    private JsonRequest<JSONObject> request;
    /**
     * Shared with the listeners, which replace it on each failure or warning before handing it to
     * the view.
     */
    Bundle bundle;

    private Context context;
    private RequestQueue requestQueue;

    public LoginPresenterImpl(LoginView view, Context context) {
        this.view = view;
        requestFactory = new DefaultLoginRequestFactory();
        this.context = context;
        // Volley.newRequestQueue creates and starts a separate queue for each presenter instance.
        requestQueue = Volley.newRequestQueue(this.context);
    }

    @Override
    public void login(final String accounts, final String password, int loginType) {

        request = requestFactory.createRequest(accounts, password, loginType, new LoginResponseListener(this, accounts), new LoginErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }

}
