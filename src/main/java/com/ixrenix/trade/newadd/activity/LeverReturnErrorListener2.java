/*
 * Volley error callback for a request made by LeverReturnActivity: it passes each VolleyError,
 * together with the activity's handler, to RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.newadd.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class LeverReturnErrorListener2 implements Response.ErrorListener {
    final LeverReturnActivity activity;
    LeverReturnErrorListener2(LeverReturnActivity activity){
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RequestErrorHandler.dispatchError(activity.handler, error);
    }

}
