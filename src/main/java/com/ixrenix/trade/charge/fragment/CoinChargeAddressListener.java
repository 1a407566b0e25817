/*
 * Handles the charge-address reply. On resultCode 10000 it copies two platform fields into the
 * fragment's addressModel; otherwise it carries resultMsg. Either way it posts what 0 to the
 * fragment's handler.
 */
package com.ixrenix.trade.charge.fragment;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONObject;

/**
 * 充值地址: 存入 addressModel, 交给 handler (what 0)
 */
class CoinChargeAddressListener implements com.android.volley.Response.Listener<JSONObject> {
    final CoinChargeFragment fragment;

    CoinChargeAddressListener(CoinChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("resultCode", response.getInt("resultCode"));
            if (response.getInt("resultCode") == 10000) {
                // On success, resultMsg is itself a JSON string and is parsed a second time. The
                // bundle then holds no resultMsg.
                JSONObject json = new JSONObject(response.getString("resultMsg"));
                fragment.addressModel.setFvirtualaddressIsPlatform(json.getString("fvirtualaddressIsPlatform"));
                fragment.addressModel.setFvirtualcointypesPlatform(json.getString("fvirtualcointypesPlatform"));
            } else {
                bundle.putString("resultMsg", response.getString("resultMsg"));
            }
            Message msg = fragment.handler.obtainMessage();
            msg.what = 0;
            msg.setData(bundle);
            fragment.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
