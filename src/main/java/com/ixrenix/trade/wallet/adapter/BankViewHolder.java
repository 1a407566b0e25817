/*
 * Caches a bank row's name and logo views so BankAdapter can skip findViewById on recycled rows.
 */
package com.ixrenix.trade.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankViewHolder {
    final BankAdapter adapter;
    BankViewHolder(BankAdapter adapter)
    {
        this.adapter = adapter;
    }
    TextView name;
    ImageView logo;
}
