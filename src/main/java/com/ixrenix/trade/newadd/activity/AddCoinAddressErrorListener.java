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
  
  AddCoinAddressErrorListener(AddCoinAddressActivity paramAddCoinAddressActivity)
  {
    this.activity = paramAddCoinAddressActivity;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Log.e("TAG", paramVolleyError.getMessage(), paramVolleyError);
    RequestErrorHandler.dispatchError(this.activity.uiHandler, paramVolleyError);
  }
}
