/*
 * Holds the four views of one HallCoinListAdapter grid cell so recycled cells skip findViewById.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HallCoinHolder {
    final HallCoinListAdapter adapter;
    ImageView image;
    TextView nameText;
    TextView priceText;
    ImageView selectedMark;
    HallCoinHolder(HallCoinListAdapter adapter) {this.adapter = adapter;}
}
