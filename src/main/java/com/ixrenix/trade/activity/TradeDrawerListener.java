/*
 * Drawer listener for the trade drawer that swaps the header icon once the drawer finishes opening
 * or closing, including by swipe, so the icon follows the drawer's real state.
 */
package com.ixrenix.trade.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class TradeDrawerListener extends DrawerLayout.SimpleDrawerListener{
	
	final MainActivity mainActivity;
	
	TradeDrawerListener(MainActivity ma){
		this.mainActivity=ma;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		mainActivity.setBackIcon();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		mainActivity.setCloseIcon();
	}

}
