/*
 * Splash screen: two seconds after creation it runs SplashNavigateTask on a handler bound to the
 * main thread. PREFS_NAME is also used by StartActivity.
 */
package com.ixrenix.trade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 闪屏页, 稍后进入主界面; 桌面小部件也打开这里
 */
public class SplashActivity extends Activity {

	public static final String PREFS_NAME = "first_run";

	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().postDelayed(new SplashNavigateTask(this), 2000);
	}
}
