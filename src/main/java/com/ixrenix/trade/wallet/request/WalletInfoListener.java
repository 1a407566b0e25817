/*
 * Turns a wallet info response into an AssetSummary stored in the SummaryHolder singleton, then
 * notifies the given handler with message what 5. A resultCode of 10000 means resultMsg holds a
 * JSON string with five totals. Any other code stores an empty summary and forwards the code and
 * message.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.ixrenix.trade.util.DebugLog;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.wallet.model.SummaryHolder;

import org.json.JSONObject;

class WalletInfoListener implements Response.Listener<JSONObject> {

    final WithdrawApi owner;
    final Handler handler;

    WalletInfoListener(WithdrawApi owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logInfo("userwallet", response.toString());
        try {
            int resultCode = response.getInt("resultCode");
            if (resultCode == 10000) {
                // resultMsg is a string containing JSON, so it is parsed a second time.
                JSONObject obj = new JSONObject(response.getString("resultMsg"));

                double myrmb = obj.getDouble("totalrmb");
                double myfrozenrmb = obj.getDouble("frozenrmb");
                double mycoin = obj.getDouble("totalcoin");
                double myfrozencoin = obj.getDouble("frozencoin");
                // A missing or non-numeric field throws before setSummary, so the stored summary
                // stays as it was and no message is sent.
                double totalcapital = obj.getDouble("totalcapital");

                SummaryHolder.getInstance().setSummary(new AssetSummary(myrmb, myfrozenrmb, mycoin, myfrozencoin, totalcapital));
                Message msg = handler.obtainMessage();
                // Both branches send what 5, so the receiver tells success from failure by the
                // resultCode in the data bundle.
                msg.what = 5;
                Bundle b = new Bundle();
                b.putInt("resultCode", 10000);
                msg.setData(b);
                handler.sendMessage(msg);
            } else {
                SummaryHolder.getInstance().setSummary(new AssetSummary());
                Message msg = handler.obtainMessage();
                msg.what = 5;
                Bundle bundle = new Bundle();
                bundle.putInt("resultCode", response.getInt("resultCode"));
                bundle.putString("resultMsg", response.getString("resultMsg"));
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
