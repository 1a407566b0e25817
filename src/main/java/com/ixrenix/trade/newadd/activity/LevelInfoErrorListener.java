package com.ixrenix.trade.newadd.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

/**
 * Passes a failed level request on to the handler.
 */
class LevelInfoErrorListener
  implements Response.ErrorListener
{
  final LevelActivity activity;
  
  LevelInfoErrorListener(LevelActivity paramLevelActivity)
  {
    this.activity = paramLevelActivity;
  }
  
  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    RequestErrorHandler.dispatchError(this.activity.handler, paramVolleyError);
  }
}
