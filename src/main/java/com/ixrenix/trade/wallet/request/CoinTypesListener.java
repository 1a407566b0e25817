/*
 * The reply is a bare JSON array, not an object. The store is cleared before the loop, so it holds
 * only the latest list, and a parse failure partway leaves just the coins read so far.
 */
package com.ixrenix.trade.wallet.request;

import android.os.Bundle;
import android.os.Handler;

import com.ixrenix.trade.util.ResultListener;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills CoinListStore with the coin list (resultMsg: JSON array as a string), then sends what 43.
 */
class CoinTypesListener extends ResultListener {

    final WithdrawApi owner;

    CoinTypesListener(WithdrawApi owner, Handler handler) {
        super(handler, 43);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String resultMsg, Bundle bundle) throws Exception {
        JSONArray array = new JSONArray(resultMsg);
        CoinListStore.getInstance().clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            CoinItem item = new CoinItem();
            item.setId(json.getInt("id"));
            item.setName(json.getString("name"));
            // The server's shortname becomes the item's code, and its url becomes the icon path.
            item.setCode(json.getString("shortname"));
            item.setIconPath(json.getString("url"));
            CoinListStore.getInstance().getItems().add(item);
        }
    }
}
