package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.CoinAddressListModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the address list into activity.addresses and then tells addressHandler.
 */
class ChoiceCoinAddressSuccessListener
  implements Response.Listener<JSONObject>
{
  final ChoiceCoinAddressActivity activity;
  
  ChoiceCoinAddressSuccessListener(ChoiceCoinAddressActivity paramChoiceCoinAddressActivity)
  {
    this.activity = paramChoiceCoinAddressActivity;
  }
  
  @Override
  public void onResponse(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.getInt("resultCode") == 10000)
      {
        // On success resultMsg holds a JSON array encoded as a string, not a nested array.
        JSONArray localJSONArray = new JSONArray(paramJSONObject.getString("resultMsg"));
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localJSONObject = localJSONArray.getJSONObject(i);
          CoinAddressListModel localCoinAddressListModel = new CoinAddressListModel();
          localCoinAddressListModel.setId(localJSONObject.getInt("id"));
          localCoinAddressListModel.setName(localJSONObject.getString("name"));
          localCoinAddressListModel.setShortname(localJSONObject.getString("shortname"));
          localCoinAddressListModel.setAddress(localJSONObject.getString("address"));
          localCoinAddressListModel.setRemark(localJSONObject.getString("remark"));
          // Entries are appended to what is already in the list.
          this.activity.addresses.add(localCoinAddressListModel);
        }
      }
      // The message goes out for both success and failure codes, so the handler always runs.
      Message localMessage = this.activity.addressHandler.obtainMessage();
      localMessage.what = 0;
      Bundle localBundle = new Bundle();
      localBundle.putInt("resultCode", paramJSONObject.getInt("resultCode"));
      localMessage.setData(localBundle);
      this.activity.addressHandler.sendMessage(localMessage);
    }
    catch (Exception localException)
    {
      // A parse error partway through leaves the earlier entries added and sends no message.
      localException.printStackTrace();
    }
  }
}
