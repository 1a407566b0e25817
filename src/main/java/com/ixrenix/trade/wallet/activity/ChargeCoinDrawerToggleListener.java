/*
 * Click listener that toggles ChargeCoinActivity's right-hand drawer, deciding by the activity's
 * drawerOpen flag rather than the layout's real state and flipping that flag each time.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.Gravity;
import android.view.View;

class ChargeCoinDrawerToggleListener implements View.OnClickListener {
	final ChargeCoinActivity activity;

	ChargeCoinDrawerToggleListener(ChargeCoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.drawerOpen) {
			activity.drawerLayout.openDrawer(Gravity.RIGHT);
			activity.drawerOpen = true;
		} else {
			activity.drawerLayout.closeDrawers();
			activity.drawerOpen = false;
		}
	}
}
