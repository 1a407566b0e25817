package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.util.ResultListener;
import com.ixrenix.trade.wallet.data.TransactionRecord;
import com.ixrenix.trade.wallet.data.WalletInfo;
import com.ixrenix.trade.wallet.model.WalletStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Puts the wallet figures and the product list into WalletStore, then sends what 35.
 */
class BalanceIndexListener extends ResultListener {

    final BalanceApi owner;

    BalanceIndexListener(BalanceApi owner, Handler handler) {
        super(handler, 35);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String resultMsg, Bundle bundle) throws Exception {
        // resultMsg: {"balance","frozen","unit","rate","list":[{id,name,rate,days}]}
        JSONObject obj = new JSONObject(resultMsg);
        // WalletInfo is updated in place, so every holder of it sees the new figures.
        WalletInfo info = WalletStore.getInstance().getWalletInfo();
        info.setBalance(obj.getDouble("balance"));
        info.setFrozenBalance(obj.getDouble("frozen"));
        // The "unit" string is stored in the walletAddress field.
        info.setWalletAddress(obj.getString("unit"));
        info.setRate(obj.getDouble("rate"));
        JSONArray list = obj.getJSONArray("list");
        // The list is cleared only after every figure and the list itself were read, so a reply
        // missing one of them keeps the old products.
        WalletStore.getInstance().clear();
        for (int i = 0; i < list.length(); i++) {
            JSONObject json = list.getJSONObject(i);
            // The constructor stores its 3rd argument as status (product id) and its 5th as type (days).
            WalletStore.getInstance().getItems().add(new TransactionRecord(json.getString("name"), json.getDouble("rate"),
                    json.getInt("id"), "", json.getInt("days"), 0, "", ""));
        }
    }
}
