/*
 * Holds the rate, name, extra and days views of one interest rate row for InterestRateAdapter.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.TextView;

class InterestRateViewHolder {
    final InterestRateAdapter adapter;

    InterestRateViewHolder(InterestRateAdapter adapter) {
        this.adapter = adapter;
    }

    TextView rate;
    TextView name;
    TextView extra;
    TextView days;
}
