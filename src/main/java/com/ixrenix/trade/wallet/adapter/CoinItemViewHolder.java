/*
 * Holds the icon and text views of one coin asset row so they are found once and reused, along
 * with the CoinAssetAdapter that created it.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CoinItemViewHolder {
    ImageView icon;
    TextView subtitle;
    TextView title;
    TextView extra;
    TextView statusText;
    TextView dateText;
    TextView amountText;
    TextView footerText;
    final CoinAssetAdapter adapter;

    CoinItemViewHolder(CoinAssetAdapter adapter) {
        this.adapter = adapter;
    }
}
