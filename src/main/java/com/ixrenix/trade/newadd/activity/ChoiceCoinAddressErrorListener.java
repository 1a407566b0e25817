/*
 * Logs a failed address-list request and forwards it to addressHandler. For any what other than 0,
 * that handler shows an error toast, and its empty-view check runs for this message too.
 */
package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class ChoiceCoinAddressErrorListener
  implements Response.ErrorListener
{
  final ChoiceCoinAddressActivity activity;
  
  ChoiceCoinAddressErrorListener(ChoiceCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Log.e("TAG", error.getMessage(), error);
    RequestErrorHandler.dispatchError(this.activity.addressHandler, error);
  }
}
