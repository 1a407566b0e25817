/*
 * Caches the logo image, name text, balance text and card container of one WalletAccountAdapter
 * row; the adapter sets the image's and the container's backgrounds according to the coin code.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WalletAccountViewHolder {
    final WalletAccountAdapter adapter;
    ImageView backgroundImage;
    TextView titleText;
    TextView balanceText;
    LinearLayout backgroundLayout;

    WalletAccountViewHolder(WalletAccountAdapter adapter) {
        this.adapter = adapter;
    }

}
