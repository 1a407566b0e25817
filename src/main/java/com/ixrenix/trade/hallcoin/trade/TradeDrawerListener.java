/*
 * Listens to the fragment's drawer. Both the opened and closed callbacks only defer to the default
 * SimpleDrawerListener behaviour, so no fragment state changes.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class TradeDrawerListener extends DrawerLayout.SimpleDrawerListener {
    final TradeFragment fragment;

    TradeDrawerListener(TradeFragment fragment) {
        this.fragment = fragment;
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
