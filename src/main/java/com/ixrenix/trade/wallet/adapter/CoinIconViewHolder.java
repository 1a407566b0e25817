/*
 * Keeps the four views of a default-style coin row, check mark, icon, label and name, for
 * CoinIconAdapter to reuse.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CoinIconViewHolder {
    final CoinIconAdapter adapter;
    CoinIconViewHolder(CoinIconAdapter adapter)
    {
        this.adapter = adapter;
    }
    ImageView checkMark;
    ImageView icon;
    TextView label;
    TextView name;
}
