/*
 * Shows the hint_upload toast on click only while the activity's enabled flag is set; once
 * VIPHandler clears the flag after code 10000, clicks do nothing.
 */
package com.ixrenix.trade.newadd.activity;

import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.util.ToastUtil;

class VIPClickListener implements View.OnClickListener {
    final VIPActivity activity;

    VIPClickListener(VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.enabled) {
            ToastUtil.showToast(activity.context, activity.getResources().getString(R.string.hint_upload));
        }
    }
}
