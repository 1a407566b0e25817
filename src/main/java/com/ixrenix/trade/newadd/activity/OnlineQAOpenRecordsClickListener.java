/*
 * Opens the QARecordsAtivity screen from OnlineQAActivity on each click, first storing the new
 * Intent in the activity's intent field, which is therefore overwritten on every click.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;

class OnlineQAOpenRecordsClickListener implements View.OnClickListener{

    final OnlineQAActivity activity;

    OnlineQAOpenRecordsClickListener(OnlineQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity.context, QARecordsAtivity.class);
        activity.startActivity(activity.intent);
    }
}
