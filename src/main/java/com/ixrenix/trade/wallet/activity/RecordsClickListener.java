/*
 * Opens VtrCoinTXRecordsActivity from VtrCoinTiXianActivity, passing the current selectedBankType
 * as the coinid extra; the Intent is kept in activity.intent before it is started.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.view.View;

class RecordsClickListener implements View.OnClickListener {
    final VtrCoinTiXianActivity activity;

    RecordsClickListener(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.intent = new Intent(activity, VtrCoinTXRecordsActivity.class);
        activity.intent.putExtra("coinid", activity.selectedBankType);
        activity.startActivity(activity.intent);

    }
}
