/*
 * Runs the login screen: it takes an account and password, lets the user pick one of two server
 * stations, and passes the login to a presenter that reports back through the LoginView callbacks.
 * The station choice is shared state. The saved "station_type" preference picks the ServerConfig
 * base URL at start, and each station tap rewrites both. A back press restores the currency type
 * read at start if it has changed. On success the account name is saved, a score request is
 * queued, and the next screen depends on the real-name flag and the "islock" extra.
 */
package com.ixrenix.trade.rlfr.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.activity.ToRealActivity;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.rlfr.forgetpwd.ForgetPwdActivity;
import com.ixrenix.trade.account.register.RegisterActivity;
import com.ixrenix.trade.user.safe.SetLockActivity;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends Activity implements OnClickListener, LoginView {

    private Context context;
    private SharedPreferences prefs;
    private LinearLayout closeButton;
    private EditText accountInput, passwordInput;
    private LinearLayout hideKeyboardLayout;
    private TextView stationOneText, stationTwoText;
    private Drawable stationDrawable;
    /**
     * ServerConfig currency type captured in initViews before any base URL reset; the back key
     * compares against it to undo a station switch made on this screen.
     */
    private int originalStation;
    private Button loginButton, registerButton;
    private TextView forgetPwdText;
    //登录业务逻辑presenter
    private LoginPresenter loginPresenter = null;
    /**
     * 用于控制点击事件
     */
    private static long lastClickTime;
    /**
     * Set to the newest instance in onCreate, so other code can reach the live screen statically.
     */
    public static LoginActivity instance;
    private RequestQueue requestQueue;
    private JsonRequest<JSONObject> findScoreRequest;
    private SortedMap<String, String> sortedParams;
    private String scoreUrl;

    /**
     * Value of the "islock" extra, 0 by default. A value of 1 relabels the register button as a
     * gesture-unlock exit, sends a successful login to SetLockActivity, and logs out on back.
     */
    private int loginType;

    /**
     * Account text captured when login is tapped and written as "username" only after the login
     * succeeds.
     */
    private String account;

    /**
     * Returns true for a click within 500 ms of the last accepted one. A rejected click does not
     * move the static lastClickTime, so a burst is measured from its first tap. Example: a click
     * accepted at 1000 rejects a tap at 1300, but a tap at 1600 is accepted because the gap of 600
     * is not below 500. A zero or negative gap counts as not fast.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Creates the presenter, binds views and listeners, and restores state: the saved username,
     * the "islock" and "tologin" extras, and the station. It needs context set and the layout
     * inflated first, as onCreate does.
     */
    private void initViews() {
        loginPresenter = new LoginPresenterImpl(this, context);
        stationOneText = (TextView) findViewById(R.id.text_first);
        closeButton = (LinearLayout) findViewById(R.id.loginCloseLayout);
        stationTwoText = (TextView) findViewById(R.id.text_second);
        stationOneText.setOnClickListener(this);
        stationTwoText.setOnClickListener(this);
        // Station one is marked before the saved preference is read; the switch below repeats this
        // for type 0.
        stationDrawable = context.getResources().getDrawable(R.drawable.icon_login_selected);
        stationDrawable.setBounds(0, 0, stationDrawable.getMinimumWidth(), stationDrawable.getMinimumHeight());
        stationOneText.setCompoundDrawables(null, null, null, stationDrawable);
        stationTwoText.setCompoundDrawables(null, null, null, null);
        accountInput = (EditText) findViewById(R.id.login_account);
        passwordInput = (EditText) findViewById(R.id.login_password);
        hideKeyboardLayout = (LinearLayout) findViewById(R.id.hidekeyboardLayout);
        hideKeyboardLayout.setOnClickListener(this);
        accountInput.setHint(getResources().getText(R.string.accounts_login_hit));
        accountInput.setSingleLine();
        passwordInput.setHint(getResources().getText(R.string.password_login_hit));
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginButton = (Button) findViewById(R.id.loginButton);
        registerButton = (Button) findViewById(R.id.login_registerButton);
        forgetPwdText = (TextView) findViewById(R.id.login_forgetText);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Every password keystroke passes through inputFilter.
        passwordInput.setFilters(new InputFilter[]{inputFilter});
        prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // Pre-fills the account with the last name that onLoginSuccess saved.
        String username = prefs.getString("username", "");
        if(username != null) {
            accountInput.setText(username);
        }

        loginType = getIntent().getIntExtra("islock", 0);
        if(loginType == 1) {
            registerButton.setText(getResources().getString(R.string.string_use_gesture_unlock));
        }

        fromPage = getIntent().getIntExtra("tologin", 0);

        // 0 and 1 select station one or two, moving the marker and resetting the ServerConfig base
        // URL. Any other value keeps the default marker and leaves the base URL as it is.
        int stationType = (Integer) PrefsUtil.getPreference(this, "station_type", 0);
        // Read before the reset below, so onKeyDown can restore this value.
        originalStation = ServerConfig.getInstance().getCurrencyType();
        switch(stationType) {
            case 0:
                stationDrawable = context.getResources().getDrawable(R.drawable.icon_login_selected);
                stationDrawable.setBounds(0, 0, stationDrawable.getMinimumWidth(), stationDrawable.getMinimumHeight());
                stationOneText.setCompoundDrawables(null, null, null, stationDrawable);
                stationTwoText.setCompoundDrawables(null, null, null, null);
                ServerConfig.getInstance().resetBaseUrl(0);
                break;

            case 1:
                stationDrawable = context.getResources().getDrawable(R.drawable.icon_login_selected);
                stationDrawable.setBounds(0, 0, stationDrawable.getMinimumWidth(), stationDrawable.getMinimumHeight());
                stationOneText.setCompoundDrawables(null, null, null, null);
                stationTwoText.setCompoundDrawables(null, null, null, stationDrawable);
                ServerConfig.getInstance().resetBaseUrl(1);
                break;
        }
    }

    /**
     * Clears every entry in "userinfo" before writing the username, so that file holds only the
     * last account that logged in.
     */
    @Override
    public void onLoginSuccess() {

        dismissLoading();

        prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.putString("username", account);
        editor.commit();

        // This result intent, with code 10000, is returned only when neither the real-name screen
        // nor the lock screen is opened.
        Intent i = new Intent();
        i.putExtra("result", 10000);

        UserInfo userinfo = SessionManager.getInstance().getUserInfo();

        // The score request is queued before this screen finishes; its outcome goes to the
        // listeners built in requestScore.
        requestQueue.add(requestScore());

        //是否做实名认证
        if(userinfo.getRealValidate() == 0) {
            // A realValidate of 0 opens ToRealActivity, which takes precedence over the lock flow
            // and over returning a result.
            intent = new Intent(LoginActivity.this, ToRealActivity.class);
            startActivity(intent);
            finish();
        } else {
            if(loginType == 1) {
                intent = new Intent(LoginActivity.this, SetLockActivity.class);
                intent.putExtra("islock", loginType);
                startActivity(intent);
                finish();
            } else {
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    /**
     * Does nothing, so a loading dialog shown for the login stays up on a warning.
     */
    @Override
    public void onLoginWarning(Bundle msgBundle) {

    }

    @Override
    public void onLoginFailed(Bundle msgBundle) {
        // Shows the presenter's "resultMsg" text after closing the dialog.
        dismissLoading();
        ToastUtil.showToast(LoginActivity.this, msgBundle.getString("resultMsg"), Toast.LENGTH_SHORT);
    }

    @Override
    public void onRequestError(VolleyError exception) {
        dismissLoading();
        ErrorHandler.showVolleyError(LoginActivity.this, exception);
    }

    /**
     * SweetDialog的对话框
     */
    private cn.pedant.SweetAlert.SweetAlertDialog loadingDialog = null;

    /**
     * 显示SweetDialog
     *
     * @param msg 显示信息
     */
    public void showLoading(String msg) {
        // Type 5 is passed to the dialog constructor as is. Each call creates a new dialog and
        // replaces the stored reference.
        loadingDialog = new cn.pedant.SweetAlert.SweetAlertDialog(this, 5);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.white));
        loadingDialog.setTitleText(msg);
        // The dialog can't be cancelled by the user, so it closes only through dismissLoading.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 取消SweetDialog
     */
    public void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取积分request
     */
    public JsonRequest<JSONObject> requestScore() {

        // Builds a POST request (Volley method 1) for score info. The signature is computed from
        // the session's access and secret keys before accessKey and created are added. The TreeMap
        // keeps all three keys in sorted order in the query string.
        sortedParams = new TreeMap<>();
        sortedParams.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), sortedParams, "MD5"));
        sortedParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        sortedParams.put("created", CommonUtil.currentTimestamp());
        scoreUrl = ServerConfig.getInstance().getUrl(String.format("/app/v1/getFScoreInfo.html?%s", CommonUtil.buildQueryString(sortedParams)));
        findScoreRequest = new com.android.volley.toolbox.JsonObjectRequest(1, scoreUrl, new ScoreInfoListener(LoginActivity.this), new ScoreErrorListener(LoginActivity.this));
        // Retry and timeout settings come from RequestErrorHandler.
        RequestErrorHandler.applyRetryPolicy(findScoreRequest);
        return findScoreRequest;
    }

    private Intent intent = null;
    private int fromPage = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps only the characters from start to end with codes 97–122 (a–z), 65–90 (A–Z) or 43–57 (+
     * , - . / and digits), and the returned string replaces the typed text. Example: typing "a_1!"
     * leaves "a1". An empty source, as in a deletion, returns an empty string, so the deletion
     * still takes place.
     */
    InputFilter inputFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
            String input = s.toString();
            String output = "";
            if(input.equals("")) {
                if(output.length() > 1)
                    output = output.substring(0, output.length() - 1);
                else
                    output = "";
            } else {
                for (int i = start; i < end; i++) {
                char last = s.charAt(i);
                int lastCode = last;
                if((lastCode > 96 && lastCode < 123) || (lastCode > 64 && lastCode < 91) || (lastCode > 42 && lastCode < 58)) {
                    output += last;
                }
                }
            }
            return output;
        }
    };

    @Override
    public void onBackPressed() {
        // Closes the loading dialog before the default back handling finishes the activity.
        dismissLoading();
        super.onBackPressed();
    }

    Handler handler = new LoginHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_2);
        // Order matters: context and the request queue must exist before initViews, because
        // initViews uses context and onLoginSuccess later uses the queue.
        context = this;
        requestQueue = Volley.newRequestQueue(context);
        instance = this;
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The debounce applies to every view, including keyboard hiding and station taps.
        if(isFastClick())
            return;
        String accountString = "";
        int type = 1;
        switch(v.getId()) {
            case R.id.hidekeyboardLayout:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

            case R.id.loginCloseLayout:
                finish();
                break;

            case R.id.loginButton: {
                accountString = accountInput.getText().toString();
                String passwordString = passwordInput.getText().toString();
                account = accountInput.getText().toString();
                // 1 表示邮箱账号，0 表示其他账号
                type = CommonUtil.isEmail(accountString) ? 1 : 0;

                // The checks run in order: blank account, blank password, then a password shorter
                // than 6. The first failure shows a toast and returns before the loading dialog
                // appears.
                if(TextChecker.isBlank(accountString)) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.login_accounts_empty_error));
                    return;
                } else if(TextChecker.isBlank(passwordString)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.login_password_empty_error), Toast.LENGTH_SHORT);
                    return;
                } else if(passwordString.length() < 6) {
                    ToastUtil.showToast(context, getResources().getString(R.string.string_login_pwd_short), Toast.LENGTH_SHORT);
                    return;
                }
                showLoading(getResources().getString(R.string.logingto));

                // Type 1 marks an email account and 0 any other account.
                loginPresenter.login(accountString, passwordString, type);

                break;
            }
            case R.id.login_forgetText:
                intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(intent);
                break;

            case R.id.login_registerButton: {
                // In lock mode this button logs out and opens MainActivity; otherwise it opens
                // registration. Both paths finish this screen.
                if(loginType == 1) {
                    SessionManager.getInstance().logout();
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            }
            // A station tap moves the marker, switches the base URL and saves the choice at once,
            // so the next launch starts on it unless back restores the original station.
            case R.id.text_first:
                stationDrawable = this.context.getResources().getDrawable(R.drawable.icon_login_selected);
                stationDrawable.setBounds(0, 0, stationDrawable.getMinimumWidth(), stationDrawable.getMinimumHeight());
                stationOneText.setCompoundDrawables(null, null, null, stationDrawable);
                stationTwoText.setCompoundDrawables(null, null, null, null);
                ServerConfig.getInstance().resetBaseUrl(0);
                PrefsUtil.putPreference(this.context, "station_type", 0);
                break;

            case R.id.text_second:
                stationDrawable = this.context.getResources().getDrawable(R.drawable.icon_login_selected);
                stationDrawable.setBounds(0, 0, stationDrawable.getMinimumWidth(), stationDrawable.getMinimumHeight());
                stationOneText.setCompoundDrawables(null, null, null, null);
                stationTwoText.setCompoundDrawables(null, null, null, stationDrawable);
                ServerConfig.getInstance().resetBaseUrl(1);
                PrefsUtil.putPreference(this.context, "station_type", 1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and returns false; other keys fall to the default handling.
        boolean ret = true;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ret = false;
                // In lock mode the session is logged out and MainActivity is brought up. The
                // setFlags call after addFlags replaces the flags, leaving only CLEAR_TOP.
                if(loginType == 1) {
                    SessionManager.getInstance().logout();
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // A station switched on this screen without a login is reset to the value read
                    // at start and saved again, so it does not persist.
                    if(originalStation != ServerConfig.getInstance().getCurrencyType()) {
                        ServerConfig.getInstance().resetBaseUrl(originalStation);
                        PrefsUtil.putPreference(this.context, "station_type", originalStation);
                    }
                    finish();
                } else {
                    if(originalStation != ServerConfig.getInstance().getCurrencyType()) {
                        ServerConfig.getInstance().resetBaseUrl(originalStation);
                        PrefsUtil.putPreference(this.context, "station_type", originalStation);
                    }
                    finish();
                }
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;

        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume analytics call, so each visible period of this screen is
        // reported.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
