/*
 * Forwards a failed level-info request to handler without logging it. LevelHandler dismisses
 * loading for every message and acts only on what 0.
 */
package com.ixrenix.trade.newadd.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrenix.trade.error.RequestErrorHandler;

class LevelInfoErrorListener
  implements Response.ErrorListener
{
  final LevelActivity activity;
  
  LevelInfoErrorListener(LevelActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    RequestErrorHandler.dispatchError(this.activity.handler, error);
  }
}
