package com.ixrenix.trade.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class TradeDrawerListener extends DrawerLayout.SimpleDrawerListener{
	
	final MainActivity mainActivity;
	
	TradeDrawerListener(MainActivity ma){
		this.mainActivity=ma;
	}

	@Override
	public void a(View drawerView) {
		super.a(drawerView);
		mainActivity.setBackIcon();
	}

	@Override
	public void b(View drawerView) {
		super.b(drawerView);
		mainActivity.setCloseIcon();
	}

}
