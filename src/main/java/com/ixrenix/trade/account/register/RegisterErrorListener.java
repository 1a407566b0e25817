/*
 * Hands any Volley failure to RequestErrorHandler.dispatchError with the activity's handler, so
 * failures reach the same RegisterHandler as replies.
 */
package com.ixrenix.trade.account.register;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(activity.handler, error);
    }
}
