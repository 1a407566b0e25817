/*
 * Passes each Volley failure of the login request unchanged to the presenter view's
 * onRequestError, apart from the server-side failures that resultCode reports.
 */
package com.ixrenix.trade.rlfr.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoginErrorListener implements Response.ErrorListener {
    final LoginPresenterImpl presenter;

    LoginErrorListener(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onRequestError(error);
    }
}
