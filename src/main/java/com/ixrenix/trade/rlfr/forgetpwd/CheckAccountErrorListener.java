package com.ixrenix.trade.rlfr.forgetpwd;

import com.android.volley.VolleyError;
import com.android.volley.r;

class CheckAccountErrorListener implements r {

    final ForgetPwdPresenter presenter;

    CheckAccountErrorListener(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(VolleyError error) {
        presenter.view.onNetworkError(error);
    }
}
