/*
 * Opens the history screen that fits the current page. Page 0 goes to RechargeRecordActivity, and
 * any coin page opens ChargeCoinRecordActivity with the coin id and display name.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.wallet.activity.ChargeCoinRecordActivity;
import com.ixrenix.trade.wallet.activity.RechargeRecordActivity;

class NewChargeRecordClickListener implements View.OnClickListener {

    final NewChargeActivity activity;

    NewChargeRecordClickListener(NewChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewPager.getCurrentItem() == 0) {
            activity.intent = new Intent(activity.context, RechargeRecordActivity.class);
            activity.startActivity(activity.intent);
        } else {
            activity.intent = new Intent(activity.context, ChargeCoinRecordActivity.class);
            // selectedTab, set by the page listener, equals the page number 1, 2 or 3 and is
            // passed as the coin id. The name is looked up from the pager's current item.
            activity.intent.putExtra(activity.COIN_ID_KEY, activity.selectedTab);
            activity.intent.putExtra("coinName", activity.getCoinName(activity.viewPager.getCurrentItem()));
            activity.startActivity(activity.intent);
        }
    }
}
