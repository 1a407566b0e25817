/*
 * Drawer listener for ChargeCoinActivity whose open and close callbacks only call the
 * SimpleDrawerListener defaults; it never updates the activity's drawerOpen flag.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;

class ChargeCoinDrawerListener extends android.support.v4.widget.DrawerLayout.SimpleDrawerListener {
	final ChargeCoinActivity activity;
    ChargeCoinDrawerListener(ChargeCoinActivity activity){
    	this.activity =activity;
    }

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}

	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
	}
}
