/*
 * Sends each Volley failure straight to the presenter view's onNetworkError, the same path
 * CheckAccountErrorListener uses, with no parsing of its own.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ForgetPwdErrorListener implements Response.ErrorListener {

    final ForgetPwdPresenter presenter;

    ForgetPwdErrorListener(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onNetworkError(error);
    }
}
