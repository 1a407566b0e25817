/*
 * Parses the level-info response into levelMsg and sends what 0 with resultCode to handler. On
 * code 10000, resultMsg is itself a JSON object in string form that holds the three fields.
 * levelMsg is written before the message is sent, so LevelHandler reads the new values.
 */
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
  
  LevelInfoSuccessListener(LevelActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(JSONObject response)
  {
    try
    {
      Message message = this.activity.handler.obtainMessage();
      message.what = 0;
      Bundle bundle = new Bundle();
      bundle.putInt("resultCode", response.getInt("resultCode"));
      if (response.getInt("resultCode") == 10000)
      {
        response.getString("resultMsg");
        // A missing key or a non-integer value throws and stops before the message is sent.
        // levelMsg can then be left partly updated, for example with fscore and flevel set when
        // firstcharge is missing.
        JSONObject json = new JSONObject(response.getString("resultMsg"));
        this.activity.levelMsg.setFscore(json.getInt("fscore"));
        this.activity.levelMsg.setFlevel(json.getInt("flevel"));
        this.activity.levelMsg.setFirstcharge(json.getInt("firstcharge"));
      }
      else
      {
        // resultMsg goes into the bundle only on failure; on success the handler reads levelMsg.
        bundle.putString("resultMsg", response.getString("resultMsg"));
      }
      message.setData(bundle);
      this.activity.handler.sendMessage(message);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
