/*
 * Handles a tap on a coin asset row's charge action. It opens ChargeCoinActivity from the owning
 * CoinAssetAdapter's context and passes the row's OrderModel id as the "id" extra. A new listener
 * is built on each bind, so a tap uses the item the row shows at that moment.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.wallet.activity.ChargeCoinActivity;
import com.ixrenix.trade.wallet.model.OrderModel;

class ChargeClickListener implements View.OnClickListener {
    final CoinAssetAdapter adapter;
    final OrderModel item;
    ChargeClickListener(CoinAssetAdapter adapter,OrderModel item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ChargeCoinActivity.class);
        intent.putExtra("id",item.getId());
        this.adapter.context.startActivity(intent);
    }
}
