/*
 * Opens the cashing screen when the attached view is tapped, storing the launch intent in the
 * activity's shared intent field first.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.view.View;

class CashingClickListener implements View.OnClickListener {

	final PropertyActivity activity;
	CashingClickListener(PropertyActivity activity){
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
		this.activity.intent = new Intent(this.activity.context,
                CashingActivity.class);
		this.activity.startActivity(this.activity.intent);
    }
}
