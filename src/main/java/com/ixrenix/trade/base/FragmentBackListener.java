/*
 * Click handler for BaseFragmentActivity's action bar back button; it starts a FragmentBackThread
 * that simulates the back key.
 */
package com.ixrenix.trade.base;

import android.view.View;

class FragmentBackListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    FragmentBackListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new FragmentBackThread(this).start();
    }
}
