package com.ixrenix.trade.hallcoin.trade;

import android.support.v4.widget.ad;
import android.view.View;

class TradeDrawerListener extends ad {
    final TradeFragment fragment;

    TradeDrawerListener(TradeFragment fragment) {
        this.fragment = fragment;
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
