/*
 * On click, starts VtrCoinTiXianActivity from the context field of the owning CoinAssetAdapter.
 * The id of the bound OrderModel goes in the "id" intent extra, so each row needs its own
 * listener.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.wallet.activity.VtrCoinTiXianActivity;
import com.ixrenix.trade.wallet.model.OrderModel;

class WithdrawClickListener implements View.OnClickListener {
    private OrderModel model;

    final CoinAssetAdapter adapter;

    WithdrawClickListener(CoinAssetAdapter adapter, OrderModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context,
                VtrCoinTiXianActivity.class);
        intent.putExtra("id", this.model.getId());
        adapter.context.startActivity(intent);
    }
}
