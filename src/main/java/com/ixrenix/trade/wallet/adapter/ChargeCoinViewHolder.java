/*
 * Holds one charge-record row's status, address, time and amount views for ChargeCoinAdapter's
 * view recycling.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.TextView;

class ChargeCoinViewHolder {
    final ChargeCoinAdapter adapter;
    ChargeCoinViewHolder(ChargeCoinAdapter adapter)
    {
        this.adapter = adapter;
    }
    TextView status;
    TextView address;
    TextView time;
    TextView amount;
}
