package com.ixrenix.trade.newadd.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * Takes back the page number of a failed page request and passes the failure on to activityHandler.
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
    this.activity.currentPage = Math.max(1, this.activity.currentPage - 1);
    RequestErrorHandler.dispatchError(this.activity.activityHandler, error);
  }
}
