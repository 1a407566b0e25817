package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Stores fscore, flevel and firstcharge on levelMsg and then tells the handler.
 */
class LevelInfoSuccessListener
  implements Response.Listener<JSONObject>
{
  final LevelActivity activity;
  
  LevelInfoSuccessListener(LevelActivity paramLevelActivity)
  {
    this.activity = paramLevelActivity;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    try
    {
      Message localMessage = this.activity.handler.obtainMessage();
      localMessage.what = 0;
      Bundle localBundle = new Bundle();
      localBundle.putInt("resultCode", paramJSONObject.getInt("resultCode"));
      if (paramJSONObject.getInt("resultCode") == 10000)
      {
        paramJSONObject.getString("resultMsg");
        // resultMsg holds a JSON object encoded as a string.
        JSONObject localJSONObject = new JSONObject(paramJSONObject.getString("resultMsg"));
        this.activity.levelMsg.setFscore(localJSONObject.getInt("fscore"));
        this.activity.levelMsg.setFlevel(localJSONObject.getInt("flevel"));
        this.activity.levelMsg.setFirstcharge(localJSONObject.getInt("firstcharge"));
      }
      else
      {
        // resultMsg goes into the bundle only on failure; on success the handler reads levelMsg.
        localBundle.putString("resultMsg", paramJSONObject.getString("resultMsg"));
      }
      localMessage.setData(localBundle);
      this.activity.handler.sendMessage(localMessage);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
