/*
 * Click handler that toggles the trade fragment's right-side drawer. It decides by the fragment's
 * drawerOpen flag rather than by asking the layout, then flips that flag and swaps the activity's
 * header icon to match.
 */
package com.ixrenix.trade.activity;

import android.view.Gravity;
import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener{

	final MainActivity mainActivity;
	
	DrawerToggleClickListener(MainActivity ma){
		this.mainActivity=ma;
	}
	
	@Override
	public void onClick(View v) {
		if (!mainActivity.tradeFragment.drawerOpen) {
			mainActivity.tradeFragment.drawerLayout.openDrawer(Gravity.RIGHT);
			mainActivity.tradeFragment.drawerOpen=true;
			mainActivity.setBackIcon();
		}else{
			mainActivity.tradeFragment.drawerLayout.closeDrawers();
			mainActivity.tradeFragment.drawerOpen=false;
			mainActivity.setCloseIcon();
		}		
	}

}
