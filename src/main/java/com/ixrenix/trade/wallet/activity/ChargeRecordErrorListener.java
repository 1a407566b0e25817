/*
 * Forwards a failed charge-record request to RequestErrorHandler with the activity's handler, the
 * same handler that receives successful pages.
 */
package com.ixrenix.trade.wallet.activity;

import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class ChargeRecordErrorListener implements com.android.volley.Response.ErrorListener {
	final ChargeCoinRecordActivity activity;
	ChargeRecordErrorListener(ChargeCoinRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		RequestErrorHandler.dispatchError(
				this.activity.handler, error);
	}
}
