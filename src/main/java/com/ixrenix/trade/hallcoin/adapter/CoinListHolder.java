/*
 * Caches the views CoinListAdapter looks up once per inflated row, together with the owning
 * adapter, so recycled rows reuse them.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CoinListHolder {
    final CoinListAdapter adapter;
    ImageView image;
    TextView nameText;
    TextView lastPriceText;
    ImageView trendArrow;
    TextView highText;
    TextView lowText;
    TextView volumeText;
    TextView changeText;
    TextView marketTag;
    CoinListHolder(CoinListAdapter adapter) {this.adapter = adapter;}
}
