/*
 * Click handler for BaseActivity's action bar back button; it starts an ActivityBackThread that
 * simulates the back key.
 */
package com.ixrenix.trade.base;

import android.view.View;

class ActivityBackListener implements View.OnClickListener {
    final BaseActivity activity;

    ActivityBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ActivityBackThread(this).start();
    }
}
