package com.ixrenix.trade.wallet.adapter;

import android.widget.TextView;

/**
 * Caches one finance product row's views.
 */
class FinanceProductViewHolder {
    final FinanceProductAdapter adapter;

    FinanceProductViewHolder(FinanceProductAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;
    TextView tag;
    TextView subtitle;
    TextView principal;
    TextView income;
    TextView expectedIncome;
    TextView statusText;
    TextView startDate;
    TextView endDate;
    TextView remark;
}
