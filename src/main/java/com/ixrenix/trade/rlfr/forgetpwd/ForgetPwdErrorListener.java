package com.ixrenix.trade.rlfr.forgetpwd;

import com.android.volley.VolleyError;
import com.android.volley.r;

class ForgetPwdErrorListener implements r {

    final ForgetPwdPresenter presenter;

    ForgetPwdErrorListener(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(VolleyError error) {
        presenter.view.onNetworkError(error);
    }
}
