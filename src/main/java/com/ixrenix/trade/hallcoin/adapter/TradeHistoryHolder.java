/*
 * Caches the status, coin name, type, cancel button and four label/value pairs of one
 * TradeHistoryAdapter row so recycled rows skip findViewById.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.widget.Button;
import android.widget.TextView;

final class TradeHistoryHolder {
    final TradeHistoryAdapter adapter;
    TextView status;
    TextView coinName;
    TextView typeLabel;
    Button cancelButton;
    TextView priceLabel;
    TextView priceValue;
    TextView amountLabel;
    TextView amountValue;
    TextView totalLabel;
    TextView totalValue;
    TextView feeLabel;
    TextView feeValue;

    TradeHistoryHolder(TradeHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
