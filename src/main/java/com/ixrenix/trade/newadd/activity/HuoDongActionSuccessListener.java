package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.ToastUtil;

import org.json.JSONObject;

/**
 * Handles the result of an action on one record and reports it as a what 1 message.
 */
class HuoDongActionSuccessListener
  implements Response.Listener<JSONObject>
{
  final HuoDongActivity activity;
  
  HuoDongActionSuccessListener(HuoDongActivity paramHuoDongActivity)
  {
    this.activity = paramHuoDongActivity;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    try
    {
      Message localMessage = this.activity.activityHandler.obtainMessage();
      localMessage.what = 1;
      Bundle localBundle = new Bundle();
      localBundle.putInt("resultCode", paramJSONObject.getInt("resultCode"));
      if (paramJSONObject.getInt("resultCode") == 10000)
      {
        String str = paramJSONObject.getString("resultMsg");
        // On success the toast is shown here and resultMsg is left out of the bundle.
        ToastUtil.showToast(this.activity.context, str);
      }
      else
      {
        localBundle.putString("resultMsg", paramJSONObject.getString("resultMsg"));
      }
      localMessage.setData(localBundle);
      this.activity.activityHandler.sendMessage(localMessage);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
