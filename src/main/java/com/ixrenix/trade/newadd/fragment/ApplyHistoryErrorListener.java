/*
 * Volley error callback for the lever-history request: it logs the failure under the tag TAG and
 * passes the VolleyError, with ApplyHistoryFragment's handler, to
 * RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.newadd.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class ApplyHistoryErrorListener implements Response.ErrorListener {
    final ApplyHistoryFragment fragment;
    ApplyHistoryErrorListener(ApplyHistoryFragment fragment){
        this.fragment=fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(fragment.handler, error);
    }

}
