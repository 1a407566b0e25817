/*
 * Parses the address-list response and notifies addressHandler. On code 10000, resultMsg holds a
 * JSON array in string form, and each element becomes a CoinAddressListModel appended to
 * addresses. A what 0 message with the code and the raw resultMsg is then sent for every code.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.CoinAddressListModel;

import org.json.JSONArray;
import org.json.JSONObject;

class ChoiceCoinAddressSuccessListener
  implements Response.Listener<JSONObject>
{
  final ChoiceCoinAddressActivity activity;
  
  ChoiceCoinAddressSuccessListener(ChoiceCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(JSONObject response)
  {
    try
    {
      if (response.getInt("resultCode") == 10000)
      {
        // resultMsg is read as text and parsed as an array. An element missing any of the five
        // keys throws and ends the loop.
        JSONArray array = new JSONArray(response.getString("resultMsg"));
        for (int i = 0; i < array.length(); i++)
        {
          JSONObject json = array.getJSONObject(i);
          CoinAddressListModel address = new CoinAddressListModel();
          address.setId(json.getInt("id"));
          address.setName(json.getString("name"));
          address.setShortname(json.getString("shortname"));
          address.setAddress(json.getString("address"));
          address.setRemark(json.getString("remark"));
          this.activity.addresses.add(address);
        }
      }
      Message message = this.activity.addressHandler.obtainMessage();
      message.what = 0;
      Bundle bundle = new Bundle();
      bundle.putInt("resultCode", response.getInt("resultCode"));
      bundle.putString("resultMsg", response.getString("resultMsg"));
      message.setData(bundle);
      this.activity.addressHandler.sendMessage(message);
    }
    catch (Exception e)
    {
      // After an exception, the rows parsed so far stay in addresses and no message goes to
      // addressHandler.
      e.printStackTrace();
    }
  }
}
