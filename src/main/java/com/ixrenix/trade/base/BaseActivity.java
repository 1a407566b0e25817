/*
 * Base activity that applies the saved language, installs a custom action bar with a back button,
 * and offers helpers for action bar views, loading indicators and a Volley request queue.
 * Lifecycle hooks share static state. onStop records when the app left the foreground, and the
 * next onResume in any BaseActivity measures the time away. If that time exceeds
 * AppConfig.rowLimit seconds, it opens LockActivity for a logged-in user with a stored permit id.
 * Umeng analytics is paused and resumed with the activity, and the request queue is cancelled on
 * stop and stopped on destroy.
 */
package com.ixrenix.trade.base;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.user.safe.LockActivity;
import com.umeng.analytics.MobclickAgent;

import net.steamcrafted.loadtoast.LoadToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class BaseActivity extends Activity {

	/**
	 * The language is applied before initActionBar inflates the action bar, so its strings resolve
	 * in the chosen locale. The request queue stays off until initRequestQueue(true) is called.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 从缓存中获得信息
		applyLanguage();
		hasRequestQueue = false;
		initActionBar();
	}

	/**
	 * Replaces the action bar with the custom_action_bar layout, filled to full width and height
	 * and centered. The home and title displays are turned off so only the custom view shows.
	 */
	private void initActionBar() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		ActionBar actionBar = getActionBar();
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		actionBarView = getLayoutInflater().inflate(
				R.layout.custom_action_bar, null);
		actionBar.setCustomView(actionBarView, layoutParams);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		headerImage = (ImageView) findViewById(R.id.photoImage);
		// The back button simulates a hardware back press on a worker thread instead of calling
		// finish directly.
		actionBarView.findViewById(R.id.backBt).setOnClickListener(
				new ActivityBackListener(this));
	}

	/**
	 * isVisible is static and shared by all BaseActivity instances, so it reflects whichever
	 * instance paused or resumed last.
	 */
	protected void onPause() {
		super.onPause();
		isVisible = false;
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		isVisible = true;
		// isActive is false only after an onStop found the app out of the foreground, so this
		// block runs once per return to the app.
		if (!isActive) {
			isActive = true;
			// startDate is set in onStop when the app left the foreground.
			endDate = new Date(System.currentTimeMillis());
			// Example: left at 10:00:00.000 and resumed at 10:02:30.500 gives an idleTime of
			// 150500 ms, which integer division turns into a secondTime of 150.
			idleTime = endDate.getTime() - startDate.getTime();
			long secondTime = idleTime / 1000;
			if (SessionManager.getInstance().getUserInfo().isLoggedIn()) {
				// The preferences file and the key are both the user id as a string. An empty
				// stored value means no permit is set, and the lock is skipped.
				SharedPreferences spm = this.getSharedPreferences("" + SessionManager.getInstance().getUserInfo().getUserId(), Context.MODE_PRIVATE);
				String permitId = spm.getString("" + SessionManager.getInstance().getUserInfo().getUserId(), "");
				if (!"".equals(permitId)) {
					// The comparison is strict, so a time away exactly equal to AppConfig.rowLimit
					// seconds does not lock.
					if (secondTime > AppConfig.rowLimit) {
						Intent intent = new Intent(BaseActivity.this, LockActivity.class);
						startActivity(intent);
					}
				}

			}
		}
		MobclickAgent.onResume(this);
	}

	/**
	 * cancelAll(this) drops only requests tagged with this activity. If no process of the app is
	 * in the foreground, the app counts as left, and the time is stamped for the next onResume.
	 */
	protected void onStop() {
		super.onStop();
		if (requestQueue != null) {
			requestQueue.cancelAll(this);
		}
		if (!isAppInForeground()) {
			isActive = false;
			startDate = new Date(System.currentTimeMillis());
		}
	}

	/**
	 * Stops the queue's dispatcher threads before the activity itself is torn down.
	 */
	protected void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	public View getActionBarView() {
		return actionBarView;
	}

	/**
	 * Index 1 shows the left icon, 0 and -1 hide it, and any other value leaves it unchanged.
	 */
	public void setLeftButtonState(int index) {
		if (index == 0) {
			actionBarView.findViewById(R.id.leftIcon).setVisibility(View.GONE);
		}
		if (index == 1) {
			actionBarView.findViewById(R.id.leftIcon).setVisibility(
					View.VISIBLE);
		}
		if (index == -1) {
			actionBarView.findViewById(R.id.leftIcon).setVisibility(View.GONE);
		}

	}

	/**
	 * Makes headerImage visible and puts the drawable on the photoImage view inside the custom
	 * action bar.
	 */
	public void setHeaderImage(Drawable drawable) {
		headerImage.setVisibility(View.VISIBLE);
		ImageView imageView = (ImageView) actionBarView
				.findViewById(R.id.photoImage);
		imageView.setImageDrawable(drawable);
	}

	/**
	 * Requests are silently dropped until initRequestQueue(true) has been called.
	 */
	public void addToQueue(JsonRequest<JSONObject> request) {
		if (hasRequestQueue) {
			requestQueue.add(request);
		}
	}

	/**
	 * Overloads Activity.setTitle with a String parameter. Calls with a String write to the custom
	 * action bar's title view, while CharSequence or resource id calls still go to the window
	 * title.
	 */
	public void setTitle(String s) {
		TextView textView = (TextView) actionBarView.findViewById(R.id.title);
		textView.setText(s);
	}

	/**
	 * Hiding uses INVISIBLE, so the button keeps its space in the action bar layout.
	 */
	public void setBackButtonVisible(boolean visible) {
		if (!visible) {
			actionBarView.findViewById(R.id.backBt).setVisibility(
					View.INVISIBLE);
		} else {
			actionBarView.findViewById(R.id.backBt).setVisibility(View.VISIBLE);
		}
	}

	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Each call creates a new LoadingDialog and overwrites the field, so dismissLoading closes
	 * only the most recent one.
	 */
	public void showLoading(String messqageStr) {
		loadingDialog = new LoadingDialog(this, R.style.dialog_no_floating,
				messqageStr);
		loadingDialog.show();
	}

	public void setRightButtonVisible(boolean visible) {
		if (!visible) {
			actionBarView.findViewById(R.id.rightButton).setVisibility(
					View.INVISIBLE);
		} else {
			actionBarView.findViewById(R.id.rightButton).setVisibility(
					View.VISIBLE);
		}
	}

	/**
	 * Ends the load toast with its error animation; hideLoadToast ends it with the success
	 * animation instead.
	 */
	public void cancelLoadToast() {
		if (loadToast != null) {
			loadToast.error();
		}
	}

	/**
	 * Offset example: on a screen 1920 pixels tall, the toast is moved down 1920 / 4 = 480 pixels.
	 */
	public void showLoadToast(String message) {
		loadToast = new LoadToast(this);
		loadToast.setText(message);
		loadToast.setBackgroundColor(getResources().getColor(R.color.title_color));
		loadToast.setProgressColor(getResources().getColor(R.color.primary_color));
		loadToast.setTextColor(getResources().getColor(R.color.gray_white));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		loadToast.setTranslationY(height / 4);
		loadToast.show();
	}

	/**
	 * Passing false does nothing, so a queue that was created is never switched off here.
	 */
	public void initRequestQueue(boolean hasRequestQueue) {
		if (hasRequestQueue) {
			this.requestQueue = Volley.newRequestQueue(this);
			this.hasRequestQueue = true;
		}
	}

	public void hideLoadToast() {
		if (loadToast != null) {
			loadToast.success();
		}
	}

	/**
	 * The dialog is not cancelable, so only dismissSweetProgress closes it.
	 */
	public void showSweetProgress(String message) {
		sweetDialog = new SweetAlertDialog(this, 5);
		sweetDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.primary_color));
		sweetDialog.setTitleText(message);
		sweetDialog.setCancelable(false);
		sweetDialog.show();

	}

	public void dismissSweetProgress() {
		if (sweetDialog != null && sweetDialog.isShowing()) {
			sweetDialog.dismiss();
		}
	}

	/**
	 * Looks for a running process with the package's name and importance 100, the foreground
	 * importance. A null process list counts as not in the foreground.
	 */
	public boolean isAppInForeground() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		} else {
			Iterator iterator = appProcesses.iterator();
			while (iterator.hasNext()) {
				ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) iterator
						.next();
				if ((appProcess.processName.equals(packageName))
						&& (appProcess.importance == 100)) {
					return true;
				}
			}
			return false;
		}

	}

	public static boolean isVisible = false;
	public ImageView headerImage;
	private View actionBarView;
	private RequestQueue requestQueue;
	/**
	 * Guards addToQueue and is set only by initRequestQueue.
	 */
	private boolean hasRequestQueue;
	private LoadingDialog loadingDialog;
	private SweetAlertDialog sweetDialog = null;
	private LoadToast loadToast = null;
	/**
	 * Choice 0 follows the device country: China gives simplified Chinese, Taiwan gives
	 * Locale.TAIWAN, and anything else gives English. Choices 1, 2 and 3 force those locales, and
	 * unknown values fall back to English. Example: choice 0 on a device whose default country is
	 * TW gives Locale.TAIWAN. The choice is also copied to AppConfig.languageChoice.
	 */
	private void applyLanguage() {
		int languageChoice = (Integer) PrefsUtil.getPreference(this, "language_choice", 0);
		AppConfig.languageChoice = languageChoice;
		Resources resources = getResources();
		Configuration configuration = resources.getConfiguration();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		String lan = Locale.getDefault().getCountry();
		switch (languageChoice) {
		case 0:
			if (lan.equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
				configuration.locale = Locale.SIMPLIFIED_CHINESE;
			} else if (lan.equals(Locale.TAIWAN.getCountry())) {
				configuration.locale = Locale.TAIWAN;
			} else {
				configuration.locale = Locale.ENGLISH;
			}
			break;
		case 1:
			configuration.locale = Locale.SIMPLIFIED_CHINESE;
			break;
		case 2:
			configuration.locale = Locale.TAIWAN;
			break;
		case 3:
			configuration.locale = Locale.ENGLISH;
			break;
		default:
			configuration.locale = Locale.ENGLISH;
			break;
		}
		// The configuration of this activity's resources changes in place, which affects views
		// inflated afterwards.
		resources.updateConfiguration(configuration, displayMetrics);
	}

	/**
	 * isActive and startDate are static, so the time away spans activities: one instance's onStop
	 * sets them and another instance's onResume reads them.
	 */
	static boolean isActive = true;
	private static Date startDate;
	private Date endDate;
	private long idleTime;
	SimpleDateFormat dateFormat;
}
