/*
 * Caches the type, amount, status and update-time TextViews of one HuoDongAdapter row, so a
 * recycled row is rebound without lookups.
 */
package com.ixrenix.trade.newadd.adapter;

import android.widget.TextView;

class HuoDongViewHolder {
    final HuoDongAdapter adapter;
    TextView typeText;
    TextView amountText;
    TextView statusText;
    TextView updateTimeText;

    HuoDongViewHolder(HuoDongAdapter adapter) {
        this.adapter = adapter;
    }

}
