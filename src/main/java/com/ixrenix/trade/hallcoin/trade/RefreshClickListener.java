/*
 * Handles a click by closing every drawer of the fragment's drawer layout, and does nothing else.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final TradeFragment fragment;

    RefreshClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.drawerLayout.closeDrawers();
    }
}
