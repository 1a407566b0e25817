/*
 * Caches the eight text views of a funds detail row, so TransactionAdapter binds recycled rows
 * without looking them up again.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.TextView;

class TransactionViewHolder {
    final TransactionAdapter adapter;
    TransactionViewHolder(TransactionAdapter adapter)
    {
        this.adapter = adapter;
    }
    TextView orderId;
    TextView title;
    TextView label;
    TextView status;
    TextView amount;
    TextView account;
    TextView time;
    TextView bankInfo;
}
