/*
 * FragmentActivity counterpart of BaseActivity with the same language setup, custom action bar,
 * loading helpers and Volley queue, plus setters for the left and right action bar buttons. Its
 * lock check differs. The static isActive flag is cleared in onStop when the app leaves the
 * foreground, and the next onResume opens LockActivity for a logged-in user with a stored permit
 * id, however short the time away was. The right and back buttons start hidden. Its static
 * isVisible and isActive are separate from BaseActivity's, so the two kinds of screens track this
 * state independently.
 */
package com.ixrenix.trade.base;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class BaseFragmentActivity extends FragmentActivity {
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 19) {
        }
        super.onCreate(savedInstanceState);
        // The language is applied before initActionBar inflates anything. The buttons are hidden
        // only after that, because the visibility setters look them up in actionBarView.
        applyLanguage();
        initActionBar();
        setRightButtonVisible(false);
        setBackButtonVisible(false);
    }

    /**
     * The custom action bar fills the whole bar. The back button posts a simulated back key from a
     * worker thread through FragmentBackListener.
     */
    private void initActionBar() {
        ActionBar actionBar = this.getActionBar();
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        actionBarView = getLayoutInflater().inflate(
                R.layout.custom_action_bar, null);
        headerImage = (ImageView) findViewById(R.id.photoImage);
        actionBar.setCustomView(actionBarView, layoutParams);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBarView.findViewById(R.id.backBt).setOnClickListener(
                new FragmentBackListener(this));
    }

    /**
     * isVisible is static and shared by every BaseFragmentActivity, so it reflects whichever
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
        // Runs once per return after onStop cleared isActive. Unlike BaseActivity there is no idle
        // time check, so any return locks when a permit id exists.
        if (!isActive) {
            isActive = true;
            if (SessionManager.getInstance().getUserInfo().isLoggedIn()) {
                // The preferences file and the key are both the user id as a string. An empty
                // stored value means no permit, and the lock is skipped.
                SharedPreferences spm = this.getSharedPreferences("" + SessionManager.getInstance().getUserInfo().getUserId(), Context.MODE_PRIVATE);
                String permitId = spm.getString("" + SessionManager.getInstance().getUserInfo().getUserId(), "");

                if (!"".equals(permitId)) {
                    Intent intent = new Intent(BaseFragmentActivity.this, LockActivity.class);
                    startActivity(intent);
                }
            }
        }
        MobclickAgent.onResume(this);
    }


    /**
     * Cancels only requests tagged with this activity. The flag drops only when no process of the
     * app is in the foreground, so stopping one screen while another screen of the app is in front
     * leaves it set.
     */
    protected void onStop() {
        super.onStop();
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
        }
        if (!isAppInForeground()) {
            isActive = false;
        }
    }

    /**
     * Stops the queue's dispatcher threads after the activity has been torn down.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    public void setRightButton(View.OnClickListener onClickListener, Drawable d) {
        // headerImage is read again from the action bar view here, so after this call it points at
        // the action bar's photoImage.
        headerImage = (ImageView) actionBarView.findViewById(R.id.photoImage);
        headerImage.setVisibility(View.VISIBLE);
        headerImage.setImageDrawable(d);
        // Only the listener is set on rightButton; its visibility is left alone, so
        // setRightButtonVisible(true) is still needed after onCreate hid it.
        actionBarView.findViewById(R.id.rightButton).setOnClickListener(
                onClickListener);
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
     * The listener goes on leftButton while the drawable goes on leftIcon, which is made visible.
     * The local variable shadows the headerImage field, which stays untouched.
     */
    public void setLeftButton(View.OnClickListener onClickListener, Drawable d) {
        actionBarView.findViewById(R.id.leftButton).setOnClickListener(
                onClickListener);
        ImageView headerImage = (ImageView) actionBarView.findViewById(R.id.leftIcon);
        headerImage.setVisibility(View.VISIBLE);
        headerImage.setImageDrawable(d);
    }

    /**
     * Overloads Activity.setTitle with a String parameter, so String calls write to the custom
     * action bar title view, not the window title.
     */
    public void setTitle(String s) {
        TextView textView = (TextView) actionBarView.findViewById(R.id.title);
        textView.setText(s);
    }

    /**
     * Hides with GONE, unlike the back and right buttons, which use INVISIBLE and keep their
     * space.
     */
    public void setLeftButtonVisible(boolean visible) {
        if (!visible) {
            actionBarView.findViewById(R.id.leftIcon).setVisibility(View.GONE);
        } else {
            actionBarView.findViewById(R.id.leftIcon).setVisibility(
                    View.VISIBLE);
        }
    }

    /**
     * Each call creates a new LoadingDialog and overwrites the field, so dismissLoading closes
     * only the latest one.
     */
    public void showLoading(String messqageStr) {
        loadingDialog = new LoadingDialog(this, R.style.dialog_no_floating,
                messqageStr);
        loadingDialog.show();
    }

    public void setBackButtonVisible(boolean visible) {
        if (!visible) {
            actionBarView.findViewById(R.id.backBt).setVisibility(
                    View.INVISIBLE);
        } else {
            actionBarView.findViewById(R.id.backBt).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offset example: a screen 1920 pixels tall gives 1920 / 4 - 20 = 460 pixels, which is 20 less
     * than BaseActivity uses.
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
        loadToast.setTranslationY(height / 4 - 20);
        loadToast.show();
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
     * Passing false does nothing, so a queue once created stays in place.
     */
    public void initRequestQueue(boolean hasRequestQueue) {
        if (hasRequestQueue) {
            this.requestQueue = Volley.newRequestQueue(this);
            this.hasRequestQueue = true;
        }
    }

    /**
     * Swaps the left icon to the user_back drawable; setCloseIcon swaps it to the close drawable.
     * Neither changes the icon's visibility or the left button's listener.
     */
    public void setBackIcon() {
        ImageView textView = (ImageView) actionBarView.findViewById(R.id.leftIcon);
        textView.setImageDrawable(getResources().getDrawable(R.drawable.user_back));
    }


    public void setCloseIcon() {
        ImageView textView = (ImageView) actionBarView.findViewById(R.id.leftIcon);
        textView.setImageDrawable(getResources().getDrawable(R.drawable.close));
    }

    public static boolean isVisible = false;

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

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Ends the load toast with its error animation; hideLoadToast uses the success animation
     * instead.
     */
    public void cancelLoadToast() {
        if (loadToast != null) {
            loadToast.error();
        }
    }

    public void hideLoadToast() {
        if (loadToast != null) {
            loadToast.success();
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

    /**
     * Choice 0 follows the device country (China gives simplified Chinese, Taiwan gives
     * Locale.TAIWAN, otherwise English). Choices 1 to 3 force a locale, and unknown values give
     * English. The choice is also copied to AppConfig.languageChoice, and the configuration update
     * affects views inflated afterwards.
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
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public ImageView headerImage;
    private RequestQueue requestQueue;
    private SweetAlertDialog sweetDialog = null;
    private View actionBarView;
    private LoadToast loadToast = null;
    private boolean hasRequestQueue;
    private LoadingDialog loadingDialog;
    /**
     * Public and static, so other code can read or reset it; BaseActivity keeps its own
     * package-level flag.
     */
    public static boolean isActive = true;

}
