/*
 * Hands a failed request's VolleyError, together with the activity's handler field, to
 * RequestErrorHandler, which decides how the error is reported.
 */
package com.ixrenix.trade.rlfr.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.ixrenix.trade.error.RequestErrorHandler;

class ScoreErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    ScoreErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(activity.handler, error);
    }
}
