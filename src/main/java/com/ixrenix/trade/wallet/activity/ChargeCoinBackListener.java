/*
 * Click listener whose only effect is to finish the owning ChargeCoinActivity and return to the
 * previous screen.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;

class ChargeCoinBackListener implements View.OnClickListener{

	final ChargeCoinActivity activity;
	ChargeCoinBackListener(ChargeCoinActivity activity){
		this.activity = activity;	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
