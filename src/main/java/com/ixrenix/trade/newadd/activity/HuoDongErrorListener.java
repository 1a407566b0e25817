package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * Passes a failed page request on to activityHandler.
 */
class HuoDongErrorListener
  implements Response.ErrorListener
{
  final HuoDongActivity activity;
  
  HuoDongErrorListener(HuoDongActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    Log.e("TAG", error.getMessage(), error);
    RequestErrorHandler.dispatchError(this.activity.activityHandler, error);
  }
}
