/*
 * Turns the address-list response into the fragment's shared addresses list, then sends message 0
 * with the result code to the fragment's handler. On code 10000, resultMsg holds a JSON array
 * encoded as a string, and each element becomes one model.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Message;

import com.ixrenix.trade.newadd.model.CoinAddressListModel;

import org.json.JSONArray;
import org.json.JSONObject;

class CoinAddressResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final CoinAddressFragment fragment;

    CoinAddressResponseListener(CoinAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        {
            try {

                if (jsonObject.getInt("resultCode") == 10000) {
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("resultMsg"));
                    // Clearing happens only on success, so a non-success code leaves the previous
                    // entries in place.
                    fragment.addresses.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CoinAddressListModel model = new CoinAddressListModel();
                        model.setId(object.getInt("id"));
                        model.setName(object.getString("name"));
                        model.setShortname(object.getString("shortname"));
                        model.setAddress(object.getString("address"));
                        model.setRemark(object.getString("remark"));
                        fragment.addresses.add(model);

                    }
                }

                // The message is sent for non-success codes too. Any exception above, such as a
                // missing field in one entry, jumps to the catch, and then no message is sent.
                Message msg = fragment.handler.obtainMessage();
                msg.what = 0;

                Bundle bundle = new Bundle();

                bundle.putInt("resultCode", jsonObject.getInt("resultCode"));

                msg.setData(bundle);

                fragment.handler.sendMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
