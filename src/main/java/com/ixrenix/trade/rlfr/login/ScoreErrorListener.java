package com.ixrenix.trade.rlfr.login;

import com.android.volley.VolleyError;
import com.android.volley.r;
import com.ixrenix.trade.error.RequestErrorHandler;

class ScoreErrorListener implements r {
    final LoginActivity activity;

    ScoreErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(VolleyError error) {
        RequestErrorHandler.dispatchError(activity.handler, error);
    }
}
