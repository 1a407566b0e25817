/*
 * Forwards every error from the no-SMS identity request straight to the presenter's view as a
 * verify error.
 */
package com.ixrenix.trade.realname.real;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoSmsErrorListener implements Response.ErrorListener {
    final VerifyPresenterImpl presenter;

    NoSmsErrorListener(VerifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onVerifyError(error);
    }


}
