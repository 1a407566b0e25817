/*
 * Volley error callback for the lever warning request: it logs the failure under the tag TAG and
 * passes it, with CurrentApplyFragment's handler, to RequestErrorHandler.dispatchError. The detail
 * request's failures go to the same handler.
 */
package com.ixrenix.trade.newadd.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CurrentApplyWarningErrorListener implements Response.ErrorListener {
    final CurrentApplyFragment fragment;

    CurrentApplyWarningErrorListener(CurrentApplyFragment fragment) {
        this.fragment=fragment;
    }

/**
 * 获取用户当前杠杆预警值失败监听
 * eg:404,500等
 */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(fragment.handler, error);
    }
}
