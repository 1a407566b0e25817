/*
 * Click handler that opens CashingRecordActivity from CashingActivity; the Intent is kept in the
 * activity's bindBankIntent field before it is started.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CashingActivity activity;

    BackClickListener(CashingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindBankIntent = new Intent(activity.context, CashingRecordActivity.class);
        activity.startActivity(activity.bindBankIntent);
    }
}
