/*
 * Copies resultCode and resultMsg from the add-address response into a Bundle and sends it as what
 * 1, so AddCoinAddressHandler2 does all the UI work.
 */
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
  
  AddCoinAddressSuccessListener(AddCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(JSONObject response)
  {
    try
    {
      // obtainMessage reuses a pooled Message that is already targeted at uiHandler.
      Message message = this.activity.uiHandler.obtainMessage();
      message.what = 1;
      Bundle bundle = new Bundle();
      bundle.putInt("resultCode", response.getInt("resultCode"));
      bundle.putString("resultMsg", response.getString("resultMsg"));
      message.setData(bundle);
      this.activity.uiHandler.sendMessage(message);
      return;
    }
    catch (Exception e)
    {
      // A missing resultCode or resultMsg key throws JSONException, and then no message is sent at
      // all.
      e.printStackTrace();
    }
  }
}
