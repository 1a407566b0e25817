/*
 * Caches the five text views of one recharge record row so RechargeRecordAdapter can reuse them
 * when the row is recycled.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.TextView;

class RechargeRecordViewHolder {
    TextView amountText;
    TextView bankNameText;
    TextView orderIdText;
    TextView statusText;
    TextView timeText;

    final RechargeRecordAdapter adapter;

    RechargeRecordViewHolder(RechargeRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
