/*
 * Holds five text views of one record row, plus a reference to its owning BankCardAdapter.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.TextView;

class ChargeRecordHolder {
    final BankCardAdapter owner;
    ChargeRecordHolder(BankCardAdapter owner)
    {
        this.owner = owner;
    }
    TextView status;
    TextView address;
    TextView time;
    TextView amount;
    TextView extra;

}
