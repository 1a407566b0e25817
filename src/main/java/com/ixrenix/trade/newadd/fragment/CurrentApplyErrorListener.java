/*
 * Volley error callback for CurrentApplyFragment's detail request: it logs the error under the tag
 * TAG and hands it, with the fragment's handler, to RequestErrorHandler.dispatchError.
 */
package com.ixrenix.trade.newadd.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class CurrentApplyErrorListener implements Response.ErrorListener {
    final CurrentApplyFragment fragment;

    CurrentApplyErrorListener(CurrentApplyFragment fragment) {
        this.fragment=fragment;
    }

/**
 * 监听网络请求失败
 * eg:404,500等
 */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        RequestErrorHandler.dispatchError(fragment.handler, error);
    }

}
