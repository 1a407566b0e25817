/*
 * Entry screen: onCreate only posts StartNavigateTask to a main-thread handler, so the navigation
 * decision runs after onCreate has returned. Its preferences file name is the one SplashActivity
 * defines.
 */
package com.ixrenix.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

/**
 * 启动入口: 首次运行进引导页, 否则进闪屏页
 */
public class StartActivity extends Activity {

	//与引导页写入 isFirstIn 的是同一个文件
	static final String PREFS_NAME = SplashActivity.PREFS_NAME;

	Context context;
	SharedPreferences preferences;
	boolean isFirstIn;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		new Handler().post(new StartNavigateTask(this));
	}
}
