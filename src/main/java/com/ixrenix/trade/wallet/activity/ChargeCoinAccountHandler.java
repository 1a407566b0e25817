/*
 * Main-thread handler for ChargeCoinActivity's replies. On message 0 with code 10000 it picks the
 * coin whose id matches initialCoinId, or else the first one. It marks that coin selected, shows
 * its description, QR code and address, and queues the recharge-usage request for it. Codes 10002
 * and 10005 log the user out and close the screen. Message 1 only toasts failures, and any other
 * what value goes to ErrorToaster.
 */
package com.ixrenix.trade.wallet.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.CoinItem;

class ChargeCoinAccountHandler extends Handler{
	final ChargeCoinActivity activity;
	ChargeCoinAccountHandler(ChargeCoinActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		// Dismissed before the switch so that success and error replies both end the loading
		// dialog.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		switch (message.what) {
		case 0: {
			Bundle data = message.getData();
			if (data.getInt("resultCode") == 10000) {
				if (activity.coinTypes != null&& activity.coinTypes.size() > 0) {
					int index =0 ;
					// The last matching id wins, and with no match index stays 0: for ids 3 and 5
					// with initialCoinId 7, the first coin is selected.
					for(int i=0;i<activity.coinTypes.size();i++){
						if(((CoinItem) activity.coinTypes.get(i)).getId()== activity.initialCoinId){
							index = i;
						}
					}
					activity.coinType = (CoinItem) activity.coinTypes.get(index);
					activity.adapter.notifyDataSetChanged();
					activity.adapter.getModel(index).setSelected(true);
					activity.setAddressText(activity.coinType.getDescription());
					activity.updateCoinTitle();
					activity.coinId = activity.coinType.getId();
					Bitmap qrBitmap = activity.createQrBitmap(activity.coinType.getAddress());
					activity.qrCodeImage.setImageBitmap(qrBitmap);
					activity.qrContent = activity.coinType.getAddress();
					activity.requestQueue.add(activity.requestRechargeUsage(activity.coinId + ""));
					// A null address, or the literal text "null", leaves the title empty.
					activity.titleText.setText(activity.coinType.getAddress() == null || activity.coinType.getAddress().equals("null") ? "" : activity.coinType.getAddress());
					activity.selectedIndex = index;
				}
			} else if (data.getInt("resultCode") == 10002 || data.getInt("resultCode") == 10005) {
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
			Bundle data = message.getData();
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
