/*
 * Volley error callback for the lever apply request. It clears the fragment's applyPending flag,
 * logs, and passes the error with the handler to RequestErrorHandler.
 */
package com.ixrenix.trade.newadd.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class LeverApplyErrorListener implements Response.ErrorListener {
	final LeverApplyFragment leverApplyFragment;
	
	LeverApplyErrorListener(LeverApplyFragment fragment) {
		leverApplyFragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The flag is cleared before dispatching, so it is reset on failure just as
		// LeverApplyResultListener resets it on a reply.
		leverApplyFragment.applyPending = false;
		Log.e("TAG", error.getMessage(), error);
		RequestErrorHandler.dispatchError(leverApplyFragment.handler, error);
		return;
	}
}
