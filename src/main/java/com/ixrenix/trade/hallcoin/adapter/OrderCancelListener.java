/*
 * Click handler for an order row's cancel button. It shows a short pending toast and asks the
 * adapter's trade presenter to cancel the entrust with the row item's id.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.hallcoin.entry.CoinSummary;

class OrderCancelListener implements View.OnClickListener {
    final CoinSummary item;
    final TradeOrderAdapter adapter;

    OrderCancelListener(TradeOrderAdapter adapter, CoinSummary item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showToast(adapter.context,
                adapter.context.getResources().getString(R.string.weituijiaoshangchanzaichuli));
        // Uses the presenter the adapter captured at construction, not one looked up at click
        // time.
        adapter.tradeController.cancelEntrust(item.getId());
    }
}
