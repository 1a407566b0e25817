package com.ixrenix.trade.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LockReceiver extends BroadcastReceiver{

	final MainActivity mainActivity;
	
	LockReceiver(MainActivity ma){
		this.mainActivity=ma;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

	}

}
