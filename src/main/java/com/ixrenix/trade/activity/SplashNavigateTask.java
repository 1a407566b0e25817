/*
 * Runnable that moves from the splash screen to the main activity and finishes the splash screen,
 * so back does not return to it.
 */
package com.ixrenix.trade.activity;

import android.content.Intent;

class SplashNavigateTask implements Runnable{
	
	final SplashActivity splashActivity;
	
	SplashNavigateTask(SplashActivity sa){
		this.splashActivity=sa;
	}
	
	@Override
	public void run() {
		splashActivity.intent = new Intent(splashActivity, MainActivity.class);
		splashActivity.startActivity(splashActivity.intent);
		splashActivity.finish();
	}
}
