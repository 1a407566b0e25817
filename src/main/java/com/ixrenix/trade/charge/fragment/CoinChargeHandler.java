/*
 * Processes messages for the coin charge fragment on this handler's looper. A what-0 message
 * carries a resultCode in its data bundle. On 10000, the platform address is drawn as a QR bitmap,
 * scaled and shown, then copied into the fragment's address field and text view. On 10002 or
 * 10005, the session is logged out and the host activity finished. Any other code only shows
 * resultMsg. What 1 toasts resultMsg only for codes other than 10000, and every other what value
 * goes to ErrorToaster as an error code.
 */
package com.ixrenix.trade.charge.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

class CoinChargeHandler extends Handler {

    final CoinChargeFragment fragment;

    CoinChargeHandler(CoinChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                if (bundle.getInt("resultCode") == 10000) {
                    Bitmap bitmap = fragment.createQrBitmap(fragment.addressModel
                            .getFvirtualaddressIsPlatform());
                    if (bitmap != null) {
                        // 处理二维码太大图片缩放
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Each axis is scaled on its own to 300 px, so a 600x400 bitmap gets
                        // factors 0.5 and 0.75 and comes out 300x300; the aspect ratio is not
                        // kept.
                        float scaleWidth = ((float) 300) / width;
                        float scaleHeight = ((float) 300) / height;
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        bitmap.recycle();
                        fragment.qrImage.setImageBitmap(scaleBitmap);
                    }
                    // The address is stored even when no bitmap was made.
                    fragment.address = fragment.addressModel.getFvirtualaddressIsPlatform();
                    if (!TextChecker.isBlank((fragment.addressModel
                            .getFvirtualaddressIsPlatform()))
                            && fragment.addressModel.getFvirtualaddressIsPlatform() != null) {
                        fragment.addressText.setText(fragment.addressModel
                                .getFvirtualaddressIsPlatform());
                    }
                } else if (bundle.getInt("resultCode") == 10002
                        || bundle.getInt("resultCode") == 10005) {
                    // Logout comes before the toast, and finish then closes the host activity
                    // together with this fragment.
                    SessionManager.getInstance().logout();
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                    fragment.getActivity().finish();
                } else {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            case 1:
                bundle = msg.getData();
                if (bundle.getInt("resultCode") != 10000) {
                    ToastUtil.showToast(fragment.context, bundle.getString("resultMsg"));
                }
                break;
            default:
                ErrorToaster.showErrorToast(fragment.context, null, msg.what);
                break;
        }
    }
}
