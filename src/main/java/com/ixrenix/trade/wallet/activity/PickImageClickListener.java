package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.view.View;

/**
 * Picks a QR code image from the gallery; MipcaCaptureActivity decodes it on request code 234.
 */
class PickImageClickListener implements View.OnClickListener {
    final MipcaCaptureActivity activity;

    PickImageClickListener(MipcaCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // 234 is the request code under which MipcaCaptureActivity decodes the picked image.
        activity.startActivityForResult(intent, 234);
    }
}
