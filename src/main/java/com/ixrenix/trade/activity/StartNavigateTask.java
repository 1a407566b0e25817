/*
 * Runnable that picks the screen after the start screen: the guide when the isFirstIn preference
 * is missing or true, otherwise the splash screen. Opening the guide is what clears that flag.
 */
package com.ixrenix.trade.activity;

import android.content.Intent;

class StartNavigateTask implements Runnable{

	final StartActivity owner;
	
	StartNavigateTask(StartActivity activity) {
		owner = activity;
	}

	@Override
	public void run() {
		owner.preferences=owner.context.getSharedPreferences(StartActivity.PREFS_NAME, StartActivity.MODE_PRIVATE);
		owner.isFirstIn=owner.preferences.getBoolean("isFirstIn", true);
		if (owner.isFirstIn) {
			owner.intent=new Intent(owner, GuideActivity.class);
		}else{
			owner.intent=new Intent(owner, SplashActivity.class);
		}
		owner.startActivity(owner.intent);
		owner.finish();
	}

}
