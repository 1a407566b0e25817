/*
 * Reports the result of an action request to activityHandler as what 1. On code 10000, the
 * server's resultMsg is toasted here and left out of the bundle, and HuoDongHandler then reloads
 * page 1. On other codes, resultMsg goes into the bundle for HuoDongHandler to show.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

class HuoDongActionSuccessListener
  implements Response.Listener<JSONObject>
{
  final HuoDongActivity activity;
  
  HuoDongActionSuccessListener(HuoDongActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(JSONObject response)
  {
    try
    {
      Message message = this.activity.activityHandler.obtainMessage();
      message.what = 1;
      Bundle bundle = new Bundle();
      bundle.putInt("resultCode", response.getInt("resultCode"));
      if (response.getInt("resultCode") == 10000)
      {
        String str = response.getString("resultMsg");
        ToastUtil.showToast(this.activity.context, str);
      }
      else
      {
        bundle.putString("resultMsg", response.getString("resultMsg"));
      }
      message.setData(bundle);
      this.activity.activityHandler.sendMessage(message);
      return;
    }
    catch (Exception e)
    {
      // After a JSON error no message is sent, so HuoDongHandler is not called for this response.
      e.printStackTrace();
    }
  }
}
