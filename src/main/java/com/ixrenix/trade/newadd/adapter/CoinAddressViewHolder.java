/*
 * Holds the address and remark TextViews of one CoinAddressAdapter row, stored as that row view's
 * tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.TextView;

class CoinAddressViewHolder {
    final CoinAddressAdapter adapter;
    TextView addressText;
    TextView remarkText;

    CoinAddressViewHolder(CoinAddressAdapter adapter) {
        this.adapter = adapter;
    }
}
