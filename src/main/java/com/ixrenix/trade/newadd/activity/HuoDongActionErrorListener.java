package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * Passes a failed action request on to activityHandler.
 */
class HuoDongActionErrorListener
  implements Response.ErrorListener
{
  final HuoDongActivity activity;
  
  HuoDongActionErrorListener(HuoDongActivity paramHuoDongActivity)
  {
    this.activity = paramHuoDongActivity;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    Log.e("TAG", paramVolleyError.getMessage(), paramVolleyError);
    RequestErrorHandler.dispatchError(this.activity.activityHandler, paramVolleyError);
  }
}
