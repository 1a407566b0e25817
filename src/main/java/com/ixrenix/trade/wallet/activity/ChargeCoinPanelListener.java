/*
 * Click listener that closes all drawers in ChargeCoinActivity's layout while leaving the
 * drawerOpen flag unchanged.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;

class ChargeCoinPanelListener implements View.OnClickListener {
	final ChargeCoinActivity activity;
	ChargeCoinPanelListener(ChargeCoinActivity activity){
		this.activity =activity;	
	}
	@Override
	public void onClick(View v) {
		activity.drawerLayout.closeDrawers();
	}
}
