package com.ixrenix.trade.rlfr.login;

import com.android.volley.VolleyError;
import com.android.volley.r;

class LoginErrorListener implements r {
    final LoginPresenterImpl presenter;

    LoginErrorListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(VolleyError error) {
        presenter.view.onRequestError(error);
    }
}
