/*
 * Broadcast receiver that the main activity registers for screen-off events; each event clears the
 * static isActive flag held by the base activity class.
 */
package com.ixrenix.trade.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrenix.trade.base.BaseFragmentActivity;

class LockReceiver extends BroadcastReceiver{

	final MainActivity mainActivity;
	
	LockReceiver(MainActivity ma){
		this.mainActivity=ma;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		//锁屏: 回来时检查手势锁
		BaseFragmentActivity.isActive = false;
	}

}
