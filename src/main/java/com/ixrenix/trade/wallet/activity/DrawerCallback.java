/*
 * Drawer listener for VtrCoinTiXianActivity whose open and close overrides only call the
 * superclass, so it behaves like a plain SimpleDrawerListener and changes no activity state.
 */
package com.ixrenix.trade.wallet.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerCallback extends DrawerLayout.SimpleDrawerListener {
    final VtrCoinTiXianActivity activity;

    DrawerCallback(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
