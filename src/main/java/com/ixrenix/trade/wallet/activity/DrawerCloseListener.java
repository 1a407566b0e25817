/*
 * Click handler that closes every open drawer of the activity's drawerLayout, whichever side it is
 * on.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;

class DrawerCloseListener implements View.OnClickListener {
    final VtrCoinTiXianActivity activity;

    DrawerCloseListener(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawers();
    }
}
