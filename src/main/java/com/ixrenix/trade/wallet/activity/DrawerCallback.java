package com.ixrenix.trade.wallet.activity;

import android.view.View;

/**
 * Both overrides only call super; they exist so behaviour can be added on drawer events.
 */
class DrawerCallback extends android.support.v4.widget.ad {
    final VtrCoinTiXianActivity activity;

    DrawerCallback(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
    }
}
