/*
 * Posted one second after a successful submission. It opens RechargeRecordActivity and then closes
 * the remittance screen and the submit screen.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;

/**
 * 处理finish()逻辑的实现类
 * 
 * 
 */
class SubmitRemittanceNavigateRunnable implements Runnable {
	final SubmitRemittanceHandler handler;

	SubmitRemittanceNavigateRunnable(SubmitRemittanceHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.submitRemittanceActivity.intent = new Intent(
				handler.submitRemittanceActivity.context,
				RechargeRecordActivity.class);
		handler.submitRemittanceActivity.startActivity(handler.submitRemittanceActivity.intent);
		// RemittanceActivity.instance must be set when this runs; otherwise this line throws
		// before the submit screen closes.
		RemittanceActivity.instance.finish();
		handler.submitRemittanceActivity.finish();
	}
}
