package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Turns the add-address response into a what 1 message for uiHandler.
 */
class AddCoinAddressSuccessListener
  implements Response.Listener<JSONObject>
{
  final AddCoinAddressActivity activity;
  
  AddCoinAddressSuccessListener(AddCoinAddressActivity paramAddCoinAddressActivity)
  {
    this.activity = paramAddCoinAddressActivity;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    try
    {
      // The message is posted to the handler, so the UI work runs on that handler's thread.
      Message localMessage = this.activity.uiHandler.obtainMessage();
      localMessage.what = 1;
      Bundle localBundle = new Bundle();
      localBundle.putInt("resultCode", paramJSONObject.getInt("resultCode"));
      localBundle.putString("resultMsg", paramJSONObject.getString("resultMsg"));
      localMessage.setData(localBundle);
      this.activity.uiHandler.sendMessage(localMessage);
      return;
    }
    catch (Exception localException)
    {
      // If resultCode or resultMsg is missing, no message is sent and the handler never runs.
      localException.printStackTrace();
    }
  }
}
