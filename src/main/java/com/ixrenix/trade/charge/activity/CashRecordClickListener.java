/*
 * Opens the record screen that fits AllCashActivity's current page.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Intent;
import android.view.View;

import com.ixrenix.trade.wallet.activity.CashingRecordActivity;
import com.ixrenix.trade.wallet.activity.VtrCoinTXRecordsActivity;

class CashRecordClickListener implements View.OnClickListener {
	final AllCashActivity activity;

	CashRecordClickListener(AllCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Page 0 opens CashingRecordActivity with no extras. Any other page opens
		// VtrCoinTXRecordsActivity with "coinid" set to selectedCoinId, which is 0 if coin info
		// has not yet arrived.
		if (activity.viewPager.getCurrentItem() == 0) {
			Intent intent = new Intent(activity.activityContext, CashingRecordActivity.class);
			activity.startActivity(intent);
		} else {
			activity.recordIntent = new Intent(activity.activityContext, VtrCoinTXRecordsActivity.class);
			activity.recordIntent.putExtra("coinid", activity.selectedCoinId);
			activity.startActivity(activity.recordIntent);
		}
	}
}
