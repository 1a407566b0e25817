/*
 * Runs on the handler's thread. Message what=1, sent by the data response listener, dismisses the
 * loading dialog if it is showing and redraws both charts from the refilled lists; other codes are
 * ignored.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Handler;
import android.os.Message;

/**
 * k线图消息处理
 */
class KLineHorHandler extends Handler{
	final KLineHorActivity	activity;
	
	KLineHorHandler(KLineHorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.loadingDialog!=null&&activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			
			activity.updateCandleChart();
			activity.updateVolumeChart();
			break;
		}
	}
}
