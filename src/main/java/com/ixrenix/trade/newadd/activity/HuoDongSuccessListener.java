/*
 * Appends one page of activity records to activities and reports to activityHandler as what 0. On
 * code 10000, resultMsg is a JSON array string whose elements become HuoDongModel rows. On any
 * other code, the page number raised by a pull-up is taken back.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.newadd.model.HuoDongModel;

import org.json.JSONArray;
import org.json.JSONObject;

class HuoDongSuccessListener
  implements Response.Listener<JSONObject>
{
  final HuoDongActivity activity;
  
  HuoDongSuccessListener(HuoDongActivity activity)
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
        JSONArray array = new JSONArray(response.getString("resultMsg"));
        for (int i = 0; i < array.length(); i++)
        {
          JSONObject json = array.getJSONObject(i);
          HuoDongModel model = new HuoDongModel();
          model.setFtype_s(json.getString("ftype_s"));
          model.setFamount(json.getString("famount"));
          model.setFstate(json.getBoolean("fstate"));
          model.setFlastupdate(json.getString("flastupdate"));
          this.activity.activities.add(model);
        }
      }
      else
      {
        // currentPage goes down but never below 1: a failed page 3 leaves it at 2, and a failed
        // page 1 leaves it at 1.
        this.activity.currentPage = Math.max(1, this.activity.currentPage - 1);
      }
      Message message = this.activity.activityHandler.obtainMessage();
      message.what = 0;
      Bundle bundle = new Bundle();
      bundle.putInt("resultCode", response.getInt("resultCode"));
      // optString gives an empty string when resultMsg is absent, so a failure response without
      // that key still reaches the handler.
      bundle.putString("resultMsg", response.optString("resultMsg"));
      message.setData(bundle);
      this.activity.activityHandler.sendMessage(message);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
