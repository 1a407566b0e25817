/*
 * Opens the recharge screen when the attached view is tapped, storing the launch intent in the
 * activity's shared intent field first.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
	final PropertyActivity activity;
	RechargeClickListener(PropertyActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View v) {
		this.activity.intent = new Intent(this.activity.context,
                RechargeActivity.class);
		this.activity.startActivity(this.activity.intent);
    }

}
