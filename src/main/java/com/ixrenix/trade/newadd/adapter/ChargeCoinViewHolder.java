/*
 * Caches the name TextView of one row inflated by ChargeCoinAdapter, attached to that row's view
 * as its tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.TextView;

class ChargeCoinViewHolder {
    final ChargeCoinAdapter adapter;
    TextView nameText;

    ChargeCoinViewHolder(ChargeCoinAdapter adapter) {
        this.adapter = adapter;
    }

}
