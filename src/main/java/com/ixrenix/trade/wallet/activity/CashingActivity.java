/*
 * Drives a withdrawal form. On start it shows a loading dialog and fetches withdrawal info with a
 * signed GET. The user then enters an amount and a trade password, plus an SMS code and a TOTP
 * code when the session user's phone and Google bind flags call for them. Submitting checks those
 * fields in a fixed order and enqueues a signed POST, whose replies go to listener objects built
 * around this activity. Binding a card starts BindBankCardActivity for a result and reloads the
 * info on success, and all requests share one Volley queue that onDestroy stops.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.user.setting.SetTradePwdActivity;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.SmsApi;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.IsBindBankMessageModel;

import net.steamcrafted.loadtoast.LoadToast;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class CashingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate before initViews runs, because initViews enqueues the first request;
     * every request of this screen goes through this queue.
     */
    private com.android.volley.RequestQueue requestQueue;
    /**
     * Copied once from the session user's Google bind status. 0 hides the TOTP row and lets a
     * submit go without a TOTP code; any other value shows the row and requires a code.
     */
    private int totpEnabled;
    /**
     * Copied once from the phone bind status, with the same meaning for the SMS code row.
     */
    private int phoneCodeEnabled;

    TextView balanceText;
    private EditText amountInput;
    private EditText passwordInput;
    private EditText phoneCodeInput;
    private EditText totpInput;

    private View phoneCodeDivider;
    private View totpDivider;

    private TextView bindBankButton;
    private TextView bankCardText;
    private TextView submitButton;
    TextView noticeText;
    LoadToast loadToast;

    TextView subtitleText;
    TextView sendCodeButton;
    private LinearLayout keyboardDismissLayout;
    private LinearLayout totpLayout;
    private LinearLayout phoneCodeLayout;

    LoadingDialog progressDialog;

    Context context;

    CashingCountDownTimer codeTimer;

    IsBindBankMessageModel bindBankModel;
    /**
     * Overwritten by each request builder; the builders also return the new request, and callers
     * enqueue that return value.
     */
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;
    TextView titleText;
    /**
     * Replaced by a fresh TreeMap in every builder, so keys stay sorted and nothing carries over
     * from the previous request.
     */
    private SortedMap<String, String> params;

    /**
     * Set to the running activity in onCreate.
     */
    public static CashingActivity instance = null;

    Intent bindBankIntent = null;

    /**
     * Extra key and value handed to BindBankCardActivity, and the request code that
     * onActivityResult matches before reloading withdrawal info.
     */
    public static String bindBankTypeExtra = "BIND_BANK_TYPE";
    public static int bindBankTypeValue = 1;
    public static int requestBindBank = 100;

    // Handler
    private Handler cashingHandler = new CashingHandler(this);
    Handler resultHandler = new CashingBankHandler(this);
    /**
     * Passed to SmsApi.sendAuthCode from onClick, so the SMS code request reports back through it.
     */
    private Handler smsCodeHandler = new CashingSmsHandler(this);
    Handler infoHandler = new CashingSubmitHandler(this);


    /**
     * Binds views and listeners, reads the bind flags, picks the title by currency and styles the
     * load toast, then shows the progress dialog and enqueues the withdrawal-info request. It
     * relies on onCreate having set context, requestQueue and progressDialog first.
     */
    private void initViews() {
        // 初始化view
        bankCardText = (TextView)findViewById(R.id.cashing_bank_card);
        noticeText = (TextView)findViewById(R.id.cashing_bank_notice);
        titleText = (TextView)findViewById(R.id.cashing_title);
        subtitleText = (TextView)findViewById(R.id.cashing_sub_title);
        balanceText = (TextView)findViewById(R.id.cashing_balance);
        amountInput = (EditText)findViewById(R.id.cashing_num);
        passwordInput = (EditText)findViewById(R.id.cashing_pwd);
        phoneCodeInput = (EditText)findViewById(R.id.cashing_code);
        sendCodeButton = (TextView)findViewById(R.id.btn_sendcode);
        bindBankButton = (TextView)findViewById(R.id.btn_bind_bank);
        keyboardDismissLayout = (LinearLayout)findViewById(R.id.ll_keyboard_dismisser);
        totpLayout = (LinearLayout)findViewById(R.id.ll_totp);
        totpInput = (EditText)findViewById(R.id.cashing_totp);
        phoneCodeLayout = (LinearLayout)findViewById(R.id.ll_phone_code);
        submitButton = (TextView)findViewById(R.id.btn_cashing_submit);
        totpDivider = findViewById(R.id.cashing_pwd_linearlayout1);
        phoneCodeDivider = findViewById(R.id.cashing_pwd_linearlayout3);

        bindBankButton.setOnClickListener(this);
        keyboardDismissLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        codeTimer = new CashingCountDownTimer(this, 120000, 1000);
        // The flags are read only here, so a change in the session afterwards does not change
        // which rows show until the activity is created again.
        totpEnabled = SessionManager.getInstance().getUserInfo().getGoogleBindStatus();
        phoneCodeEnabled = SessionManager.getInstance().getUserInfo().getPhoneBindStatus();
        bindBankModel = new IsBindBankMessageModel();

        // Each row is hidden or shown together with its divider so no stray separator remains; for
        // example, phoneCodeEnabled 0 with totpEnabled 1 leaves only the TOTP row.
        if(phoneCodeEnabled == 0) {
            phoneCodeLayout.setVisibility(View.GONE);
            phoneCodeDivider.setVisibility(View.GONE);
        } else {
            phoneCodeLayout.setVisibility(View.VISIBLE);
            phoneCodeDivider.setVisibility(View.VISIBLE);
        }

        if(totpEnabled == 0) {
            totpLayout.setVisibility(View.GONE);
            totpDivider.setVisibility(View.GONE);
        } else {
            totpLayout.setVisibility(View.VISIBLE);
            totpDivider.setVisibility(View.VISIBLE);
        }

        // Currency type 0 picks the plain title; every other value picks the USD variant.
        if(ServerConfig.getInstance().getCurrencyType() == 0) {
            setTitle(context.getResources().getString(R.string.cashing_normal_title));
        } else {
            setTitle(context.getResources().getString(R.string.cashing_normal_title_usd));
        }

        // 初始化载入动画
        loadToast = new LoadToast(context);
        loadToast.setText(getResources().getString(R.string.loadtoast_default_text));
        loadToast.setBackgroundColor(getResources().getColor(R.color.loadtoast_text_color));
        loadToast.setProgressColor(getResources().getColor(R.color.loadtoast_stroke_color));
        loadToast.setTextColor(getResources().getColor(R.color.loadtoast_background_color));

        // Moves the load toast down by a quarter of the screen height, for example 480 px on a
        // display 1920 px tall.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        loadToast.setTranslationY(height / 4);

        setRightButtonVisible(true);
        setHeaderImage(getResources().getDrawable(R.drawable.kc_1));
        headerImage.setOnClickListener(new BackClickListener(this));

        // 初始化数据操作
        progressDialog.show();
        // The dialog is shown before the request is queued. Volley delivers the reply later on the
        // main thread, so the dialog is up for the whole wait.
        requestQueue.add(requestWithdrawInfo());
    }

    /**
     * Builds a signed POST (Volley method 1) for a withdrawal but does not enqueue it. Callers
     * pass an empty string for any code the user need not give, and the four form values go
     * through CommonUtil.asString before signing.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> submitWithdraw(String tradePwd, String withdrawBalance, String phoneCode, String totpCode) {
        params = new TreeMap<>();
        params.put("tradePwd", CommonUtil.asString(tradePwd));
        params.put("withdrawBalance", CommonUtil.asString(withdrawBalance));
        params.put("phoneCode", CommonUtil.asString(phoneCode));
        params.put("totpCode", CommonUtil.asString(totpCode));
        // The signature is taken over the map as it stands, holding only the four form fields.
        // accessKey and created are added after it, so they are not in the map at signing time.
        params.put("sign", SignUtils.sign(
                SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(),
                params, "MD5"
        ));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        // Every parameter, sign included, travels in the query string in the TreeMap's sorted key
        // order; no JSON body is passed to the request.
        String url = ServerConfig.getInstance().getUrl(String.format(
                "/app/v1/withdrawCnySubmit.html?%s", CommonUtil.buildQueryString(params)));
        request = new com.android.volley.toolbox.JsonObjectRequest(1, url, new CashingResponseListener(this), new CashingErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }

    /**
     * Builds a signed GET (Volley method 0) with no form fields: sign is computed over an empty
     * map, then accessKey and created are added. initViews and onActivityResult enqueue what it
     * returns.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestWithdrawInfo() {
        params = new TreeMap<String, String>();
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/getwithdrawCnyInfo.html?%s", CommonUtil.buildQueryString(params)));
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new WithdrawInfoListener(this), new WithdrawInfoErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the bind-card screen started with requestBindBank reloads
        // withdrawal info; a cancel or any other request code changes nothing.
        if(requestCode == requestBindBank && resultCode == RESULT_OK) {
            requestQueue.add(requestWithdrawInfo());
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // 获取手机认证码
            case R.id.btn_sendcode:
                // Enqueues the SMS code request built by SmsApi; its outcome is reported through
                // smsCodeHandler.
                requestQueue.add(SmsApi.sendAuthCode(4, smsCodeHandler));
                break;

            // 绑定银行卡
            case R.id.btn_bind_bank:
                // Started for a result so onActivityResult can recognise the return by
                // requestBindBank.
                this.bindBankIntent = new Intent(this.context, BindBankCardActivity.class);
                bindBankIntent.putExtra(bindBankTypeExtra, bindBankTypeValue);
                startActivityForResult(bindBankIntent, requestBindBank);
                break;

            // 隐藏键盘
            case R.id.ll_keyboard_dismisser:
                // Clicking the background layout hides the soft keyboard for the window of the
                // clicked view.
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

            case R.id.btn_cashing_submit:
                String amount = amountInput.getText().toString();
                String password = passwordInput.getText().toString();
                String validateCode = phoneCodeInput.getText().toString();
                String totpCode = totpInput.getText().toString();

                // A user with no trade password is sent to SetTradePwdActivity and nothing is
                // submitted. This check runs before any field is validated.
                if(SessionManager.getInstance().getUserInfo().getTradePwdStatus() == 0) {
                    ToastUtil.showToast(context, getResources().getString(R.string.message_notice_of_trading_password), Toast.LENGTH_SHORT);
                    startActivity(new Intent(context, SetTradePwdActivity.class));
                    break;
                }

                // Amount and password are required in every case and are checked in that order, so
                // only the first missing one is reported.
                if(TextChecker.isBlank(amount)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.cashing_message_blank_num));
                    return ;
                }

                if(TextChecker.isBlank(password)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.register_pwd_tint));
                    return ;
                }

                // When the TOTP code is blank, a submit happens only if TOTP is off and either SMS
                // is off or a code was typed. Otherwise the user is prompted for the SMS code if
                // TOTP is off, or for the TOTP code if it is on. For example, TOTP off, SMS on and
                // a blank code give the SMS prompt and no request.
                if(TextChecker.isBlank(totpCode)) {

                    if (totpEnabled == 0 && (phoneCodeEnabled == 0 || !TextChecker.isBlank(validateCode))) {
                        requestQueue.add(submitWithdraw(
                                password, amount, validateCode, ""
                        ));
                        // The load toast is shown only on paths that actually enqueue a submit.
                        loadToast.show();
                    } else if (totpEnabled == 0) {
                        ToastUtil.showToast(context, getResources().getString(R.string.register_sms_tint));
                    } else {
                        ToastUtil.showToast(context, getResources().getString(R.string.cashing_message_blank_totp));
                    }
                    return;
                }

                // When the TOTP code is given but the SMS code is blank, the request goes out with
                // an empty phone code if SMS is off; otherwise the user is prompted. For example,
                // TOTP on, SMS off and a typed TOTP send the password, the amount, "" and the TOTP
                // code.
                if(TextChecker.isBlank(validateCode)) {

                    if (phoneCodeEnabled == 0) {
                        requestQueue.add(submitWithdraw(
                                password, amount, "", totpCode
                        ));
                        loadToast.show();
                    } else {
                        ToastUtil.showToast(context, getResources().getString(R.string.register_sms_tint));
                    }
                    return ;
                }

                // When both codes are typed, everything is submitted whatever the flags say.
                requestQueue.add(submitWithdraw(
                        password, amount, validateCode, totpCode
                ));
                loadToast.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context, requestQueue and progressDialog must be set before initViews, which uses all
        // three and starts the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashing);

        this.context = CashingActivity.this;
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        progressDialog = new LoadingDialog(context, R.style.loading_dialog);

        CashingActivity.instance = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue before super halts its dispatchers, so requests still queued are not
        // sent once the screen is going away.
        requestQueue.stop();
        super.onDestroy();
    }
}
