/*
 * Click handler that closes the open drawers of the trade fragment's drawer layout, reached
 * through the main activity.
 */
package com.ixrenix.trade.activity;

import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener{

	final MainActivity mainActivity;
	
	DrawerCloseClickListener(MainActivity ma){
		this.mainActivity=ma;
	}
	
	@Override
	public void onClick(View v) {
		mainActivity.tradeFragment.drawerLayout.closeDrawers();
	}

}
