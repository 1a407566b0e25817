/*
 * Click handler that opens SubmitRemittanceActivity. It passes the remittance type under
 * RechargeActivity.cardTypeKey and the trade id under tradeIdKey. The new Intent is stored in
 * RemittanceActivity.intent and replaces any earlier one.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.view.View;

class RemittanceSubmitClickListener implements View.OnClickListener {
	final RemittanceActivity remittanceActivity;

	RemittanceSubmitClickListener(RemittanceActivity remittanceActivity) {
		this.remittanceActivity = remittanceActivity;
	}

	@Override
	public void onClick(View v) {
		remittanceActivity.intent = new Intent(remittanceActivity.context,
				SubmitRemittanceActivity.class);
		remittanceActivity.intent.putExtra(
				RechargeActivity.cardTypeKey, remittanceActivity.type);
		remittanceActivity.intent.putExtra(RemittanceActivity.tradeIdKey,
				remittanceActivity.tradeId);
		remittanceActivity.startActivity(remittanceActivity.intent);
	}
}
