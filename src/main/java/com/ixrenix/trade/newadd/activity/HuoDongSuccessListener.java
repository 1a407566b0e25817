package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.HuoDongModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of activity records to activity.activities and then tells activityHandler.
 */
class HuoDongSuccessListener
  implements Response.Listener<JSONObject>
{
  final HuoDongActivity activity;
  
  HuoDongSuccessListener(HuoDongActivity paramHuoDongActivity)
  {
    this.activity = paramHuoDongActivity;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.getInt("resultCode") == 10000)
      {
        // resultMsg is a JSON array encoded as a string.
        JSONArray localJSONArray = new JSONArray(paramJSONObject.getString("resultMsg"));
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject = localJSONArray.getJSONObject(i);
          HuoDongModel localHuoDongModel = new HuoDongModel();
          localHuoDongModel.setFtype_s(localJSONObject.getString("ftype_s"));
          localHuoDongModel.setFamount(localJSONObject.getString("famount"));
          // fstate is read as a boolean; a value that is not boolean ends the parse without a
          // message.
          localHuoDongModel.setFstate(localJSONObject.getBoolean("fstate"));
          localHuoDongModel.setFlastupdate(localJSONObject.getString("flastupdate"));
          this.activity.activities.add(localHuoDongModel);
        }
      }
      // Sent for every resultCode so the handler can stop the refresh.
      Message localMessage = this.activity.activityHandler.obtainMessage();
      localMessage.what = 0;
      Bundle localBundle = new Bundle();
      localBundle.putInt("resultCode", paramJSONObject.getInt("resultCode"));
      localBundle.putString("resultMsg", paramJSONObject.optString("resultMsg"));
      localMessage.setData(localBundle);
      this.activity.activityHandler.sendMessage(localMessage);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
