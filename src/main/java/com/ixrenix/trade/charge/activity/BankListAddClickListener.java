/*
 * Opens BindBankCardActivity for a result under request code 1001, keeping the Intent in the
 * activity's shared intent field before launching it.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.wallet.activity.BindBankCardActivity;

class BankListAddClickListener implements View.OnClickListener {

    final BankListActivity activity;

    BankListAddClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity.context, BindBankCardActivity.class);
        activity.startActivityForResult(activity.intent, 1001);
    }
}
