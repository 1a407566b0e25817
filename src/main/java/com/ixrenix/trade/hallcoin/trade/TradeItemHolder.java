/*
 * Groups the price, name and volume TextViews of one row with the TradeBSFragment it belongs to.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.widget.TextView;

class TradeItemHolder {
    TextView priceView;
    TextView nameView;
    TextView volumeView;
    final TradeBSFragment fragment;

    TradeItemHolder(TradeBSFragment fragment) {
        this.fragment = fragment;
    }
}
