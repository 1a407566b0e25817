/*
 * Main-thread handler for ChargeCoinActivity's deposit-address reply. On message 0 with code 10000
 * it renders addressModel's platform address as a QR image and stores it as qrContent. The address
 * is also shown as the title when it is not blank. Codes 10002 and 10005 end the session and close
 * the screen, and other codes toast the server message. Message 1 toasts only failures, and
 * unknown what values go to ErrorToaster.
 */
package com.ixrenix.trade.wallet.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

class ChargeCoinAddressHandler extends Handler {
	final ChargeCoinActivity activity;

	ChargeCoinAddressHandler(ChargeCoinActivity activity) {
		 this.activity =activity;
	}

	@Override
	public void handleMessage(Message message) {
		// Dismissed first, so every reply ends the loading dialog.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Bundle data;
		switch (message.what) {

		case 0: {// get address
			data = message.getData();
			if (data.getInt("resultCode") == 10000) {
				Bitmap qrBitmap = activity.createQrBitmap(activity.addressModel.getFvirtualaddressIsPlatform());
				// Copies the whole QR bitmap at its own width and height.
				Bitmap smallerBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight());
				Bitmap.createScaledBitmap(smallerBitmap, 150, 150, false);
				activity.qrCodeImage.setImageBitmap(smallerBitmap);
				activity.qrContent = activity.addressModel.getFvirtualaddressIsPlatform();
				// A blank address keeps whatever title is already shown.
				if (!TextChecker.isBlank(activity.addressModel.getFvirtualaddressIsPlatform())) {
					activity.titleText.setText(activity.addressModel.getFvirtualaddressIsPlatform());
				}
			} else if (data.getInt("resultCode") == 10002
					|| data.getInt("resultCode") == 10005) {
				SessionManager.getInstance().logout();
				ToastUtil.showToast(activity.context, activity.getResources().getText(R.string.need_login_again_toast) + "");
				ToastUtil.showToast(activity.context, data.getString("resultMsg"));
				activity.finish();
			} else {
				ToastUtil.showToast(activity.context, data.getString("resultMsg"));
			}
			break;
		}
		case 1: {
			data = message.getData();
			if (data.getInt("resultCode") != 10000) {
				ToastUtil.showToast(activity.context, data.getString("resultMsg"));
			}
			break;
		}
		default:
			ErrorToaster.showErrorToast(activity.context, null, message.what);
			break;
		}
	}
}
