package com.ixrenix.trade.wallet.activity;

import android.view.View;

class ChargeCoinDrawerListener extends android.support.v4.widget.ad {
	final ChargeCoinActivity activity;
    ChargeCoinDrawerListener(ChargeCoinActivity activity){
    	this.activity =activity;
    }

	@Override
	public void a(View drawerView) {
		super.a(drawerView);
	}

	@Override
	public void b(View view) {
		super.b(view);
	}
}
