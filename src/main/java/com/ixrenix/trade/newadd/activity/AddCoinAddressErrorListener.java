/*
 * Logs a failed add-address request under tag "TAG" with its stack trace, then hands it to
 * RequestErrorHandler. AddCoinAddressHandler2 dismisses loading for every message but checks
 * result codes only for what 0 and 1.
 */
package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * Passes a failed add-address request on to uiHandler through RequestErrorHandler.
 */
class AddCoinAddressErrorListener
  implements Response.ErrorListener
{
  final AddCoinAddressActivity activity;
  
  AddCoinAddressErrorListener(AddCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Log.e("TAG", error.getMessage(), error);
    RequestErrorHandler.dispatchError(this.activity.uiHandler, error);
  }
}
