/*
 * Copies a JSON reply into CashingActivity.bindBankModel and reports the outcome. For code 10000,
 * resultMsg is parsed as a nested JSON object; the code is then sent to resultHandler as message 0
 * whatever its value.
 */
package com.ixrenix.trade.wallet.activity;

import android.os.Bundle;
import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class WithdrawInfoListener implements Response.Listener<JSONObject> {
    final CashingActivity activity;

    WithdrawInfoListener(CashingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {

            if (response.getInt("resultCode") == 10000) {
                JSONObject object = new JSONObject(response.getString("resultMsg"));
                // The setters run in order, so a missing key such as payMaster throws after
                // address, bankName and bankNumber are already stored, leaving the model partly
                // filled.
                activity.bindBankModel.setAddress(object.getString("address"));
                activity.bindBankModel.setBankName(object.getString("bankName"));
                activity.bindBankModel.setBankNumber(object.getString("bankNumber"));
                activity.bindBankModel.setBankType(object.getInt("bankType"));
                activity.bindBankModel.setPayMaster(object.getString("payMaster"));
            }

            // This message is sent only if parsing did not throw; the catch below just prints the
            // stack trace.
            Message msg = activity.resultHandler.obtainMessage();
            msg.what = 0;
            Bundle b = new Bundle();
            b.putInt("resultCode", response.getInt("resultCode"));
            msg.setData(b);
            activity.resultHandler.sendMessage(msg);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
