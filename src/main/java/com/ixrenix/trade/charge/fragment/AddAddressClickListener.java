/*
 * Opens the add-address screen for the host activity's current coin and waits for its result under
 * request code 200.
 */
package com.ixrenix.trade.charge.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.newadd.activity.AddCoinAddressActivity;

class AddAddressClickListener implements View.OnClickListener {
    final CoinAddressFragment fragment;

    AddAddressClickListener(CoinAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.intent = new Intent(fragment.context, AddCoinAddressActivity.class);
        // Concatenating with an empty string stores the id as a String extra, whatever numeric
        // type the field has.
        fragment.intent.putExtra("id", "" + fragment.activity.coinId);
        fragment.intent.putExtra("name", fragment.activity.coinName);
        fragment.startActivityForResult(fragment.intent, 200);
    }
}
