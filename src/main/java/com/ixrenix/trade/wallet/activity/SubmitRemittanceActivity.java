/*
 * Collects the sender's remittance details and submits them. initViews reads the recharge type and
 * the trade id from the intent extras, fits the hints, labels and bank-type group to that type,
 * and fills payee and phone from the session user. The submit and keyboard-hiding listeners are
 * built with this activity. requestSubmitRemittance builds the signed POST, whose outcome goes to
 * the result and error listener classes. onCreate sets context, the request queue and the loading
 * toast before it calls initViews, which reads resources through context.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class SubmitRemittanceActivity extends BaseActivity {

    com.android.volley.RequestQueue requestQueue;
    net.steamcrafted.loadtoast.LoadToast loadToast;

    private SortedMap<String, String> params;
    private String url;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;

    private LinearLayout bankLayout;
    private LinearLayout typeGroup;
    private Button submitButton;
    private TextView hintView;
    private TextView typeLabel;
    /**
     * Starts as the bank-name text and is set again per type in initViews; for the second type it
     * becomes the same text that is put into the bank field.
     */
    private String bankHint;

    EditText bankNameInput;
    EditText accountInput;
    EditText payeeInput;
    EditText phoneInput;

    Context context;
    private View divider;

    String tradeId;

    int rechargeType = 0;

    Intent intent;

    Handler handler = new SubmitRemittanceHandler(this);

    private void initViews() {
        divider = findViewById(R.id.group_divider);
        typeGroup = (LinearLayout) findViewById(R.id.bank_type_layout);
        bankLayout = (LinearLayout) findViewById(R.id.bank_layout);
        bankNameInput = (EditText) findViewById(R.id.choice_bank_name);
        accountInput = (EditText) findViewById(R.id.account_number);
        // Number keyboard with the decimal flag, so the field takes digits and a decimal point;
        // the phone field below gets the same input type.
        accountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        payeeInput = (EditText) findViewById(R.id.payee_name);
        phoneInput = (EditText) findViewById(R.id.phone_number);

        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        submitButton = (Button) findViewById(R.id.btn_submit);
        hintView = (TextView) findViewById(R.id.recharge_tip);
        typeLabel = (TextView) findViewById(R.id.cardowner_label);
        bankHint = context.getResources().getString(R.string.remittance_bank_name);

        setTitle(getResources().getString(R.string.title_submit_recharge));

        // Defaults to TYPE_FIRST when the extra is absent; tradeId is null if its extra is
        // missing.
        rechargeType = getIntent().getIntExtra(RechargeActivity.cardTypeKey, 0);

        tradeId = getIntent().getStringExtra(RemittanceActivity.tradeIdKey);

        // The first type shows the bank-type group and divider and asks for a bank and a card
        // owner; any other type hides them and fills the bank field with a fixed text.
        if (rechargeType == RechargeActivity.TYPE_FIRST) {
            typeGroup.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            bankNameInput.setHint(getResources().getString(R.string.choice_bank));
            hintView.setText(getResources().getString(R.string.submit_remittance_hint));
            bankHint = getResources().getString(R.string.remittance_bank_name);
            accountInput.setHint(getResources().getString(R.string.bank_number));
            typeLabel.setText(getResources().getString(R.string.cardowner_label));
            payeeInput.setHint(getResources().getString(R.string.cardowner_input));
        } else {
            typeGroup.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            bankHint = getResources().getString(R.string.set_alpay);
            bankNameInput.setText(getResources().getString(R.string.set_alpay));
            bankNameInput.setHint(getResources().getString(R.string.set_alpay));
            hintView.setText(getResources().getString(R.string.submit_remittance_hint_alipay));
            accountInput.setHint(getResources().getString(R.string.set_account_alipay));

            typeLabel.setText(getResources().getString(R.string.label_alipay));
            payeeInput.setHint(getResources().getString(R.string.label_alipay));
            accountInput.setFocusable(true);
            accountInput.setFocusableInTouchMode(true);
        }

        UserInfo userInfo = SessionManager.getInstance().getUserInfo();

        String userName = userInfo.getUserName();

        String userMobile = userInfo.getPhone();

        // The literal text "null" counts as no value, along with null and empty, so that text is
        // never put into the field; the payee check below follows the same rule.
        if (userMobile == null || "".equals(userMobile) || "null".equals(userMobile)) {
            phoneInput.setText("");
        } else {
            phoneInput.setText(userMobile);
        }

        if (userName == null || "".equals(userName) || "null".equals(userName)) {
            payeeInput.setText("");
        } else {
            payeeInput.setText("" + userName);
        }
    }

    private void bindListeners() {
        submitButton
                .setOnClickListener(new SubmitRemittanceClickListener(this));

        bankLayout.setOnClickListener(new SubmitRemittanceHideKeyboardListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucenter_rictaddremittance);
        context = this;

        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);

        loadToast = new net.steamcrafted.loadtoast.LoadToast(context);
        loadToast.setText(getResources().getString(R.string.loadtoast_text));
        loadToast.setBackgroundColor(getResources().getColor(R.color.loadToast_bg_color));
        loadToast.setProgressColor(getResources().getColor(R.color.loadtoast_done_color));
        loadToast.setTextColor(getResources().getColor(R.color.loadtoast_error_color));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Moves the toast down by a quarter of the screen height; on a display 1920 pixels tall
        // that is 480 pixels.
        loadToast.setTranslationY(height / 4);

        initViews();

        bindListeners();
    }

    /**
     * Builds the signed request that carries the remittance form; type is sent as its integer
     * text.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestSubmitRemittance(String bank,String account, String payee, String phone, int type, String desc){

        params = new TreeMap<>();
        params.put("bank", CommonUtil.asString(bank));
        params.put("account", CommonUtil.asString(account));
        params.put("payee", CommonUtil.asString(payee));
        params.put("phone", CommonUtil.asString(phone));
        params.put("type", CommonUtil.intToString(type));
        params.put("desc", CommonUtil.asString(desc));
        // The signature covers all six form fields with their raw values, before accessKey and
        // created are added.
        params.put(
                "sign",
                SignUtils.sign(SessionManager.getInstance().getAccessKey(),
                        SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        // After signing, bank and account are replaced by their UTF-8 URL-encoded forms, so the
        // query string carries encoded values while the signature was computed over the plain
        // ones; payee, phone and desc stay as given.
        params.remove("bank");
        params.remove("account");
        try {
            params.put("bank", URLEncoder.encode(bank, "UTF-8"));
            params.put("account", URLEncoder.encode(account, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = ServerConfig
                .getInstance()
                .getUrl(
                        String.format(
                                "/app/v1/rechargeCnySubmit.html?%s",
                                CommonUtil.buildQueryString(params)));

        // method 1: POST
        request = new com.android.volley.toolbox.JsonObjectRequest(1, url,
                new SubmitRemittanceResultListener(this), new SubmitRemittanceErrorListener(this));

        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }
}
