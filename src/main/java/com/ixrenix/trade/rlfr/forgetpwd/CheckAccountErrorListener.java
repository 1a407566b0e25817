/*
 * Error callback that forwards every Volley failure unchanged to the presenter's view through
 * onNetworkError, reading the view field when the error arrives.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CheckAccountErrorListener implements Response.ErrorListener {

    final ForgetPwdPresenter presenter;

    CheckAccountErrorListener(ForgetPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onNetworkError(error);
    }
}
