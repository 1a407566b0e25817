/*
 * Caches the two icons and two text views of one row built by CoinIconAdapter and keeps a
 * reference to that adapter.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CoinListViewHolder {
    ImageView checkIcon;
    TextView hiddenText;
    TextView nameText;
    ImageView selectedIcon;

    final CoinIconAdapter adapter;

    CoinListViewHolder(CoinIconAdapter adapter) {
        this.adapter = adapter;
    }
}
