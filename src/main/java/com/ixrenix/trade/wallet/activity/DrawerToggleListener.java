/*
 * Toggles the right-hand drawer of VtrCoinTiXianActivity, using activity.isLoading to record
 * whether this listener last opened it.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.Gravity;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
    final VtrCoinTiXianActivity activity;

    DrawerToggleListener(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Each click flips isLoading, so successive clicks alternate between openDrawer(RIGHT) and
        // closeDrawers.
        if (!activity.isLoading) {
            activity.drawerLayout.openDrawer(Gravity.RIGHT);
            activity.isLoading = true;
        } else {
            activity.drawerLayout.closeDrawers();
            activity.isLoading = false;
        }

    }
}
