/*
 * Routes a failed password request's network error to the activity's handler through
 * RequestErrorHandler.dispatchError. Errors therefore reach the same handler that receives
 * replies.
 */
package com.ixrenix.trade.user.setting;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class PwdErrorListener implements Response.ErrorListener {
	final UserMPwdActivity activity;

	PwdErrorListener(UserMPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(activity.handler, error);
	}
}
