/*
 * Lets the user save a withdrawal address for one coin, whose id and name arrive as intent extras.
 * onCreate binds the views in initViews, then initData fills the hint and title and shows or hides
 * the SMS and Google code rows from the session user's bind states. Tapping send code queues an
 * SMS code request. Tapping submit checks the inputs and queues the signed GET request from
 * buildSaveRequest, whose response goes to the success and error listener classes. The bind states
 * read in initData decide which codes submit may leave empty.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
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
import com.ixrenix.trade.util.SmsApi;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 添加币种提现地址
 */
public class AddCoinAddressActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout smsLayout;
    private View googleLayout;

    private String coinName;
    private EditText addressInput;
    private EditText notesInput;
    private EditText pcodeInput;
    private EditText gcodeInput;
    private Button submitButton;
    private TextView coinNameText;
    private String coinId;
    private String addressHint;


    private Handler submitHandler = new AddCoinAddressHandler(this);
    Handler uiHandler = new AddCoinAddressHandler2(this);
    /**
     * A new TreeMap replaces this on every buildSaveRequest call, so keys come out in sorted order
     * (coinaddress, coinid, gcode, notes, pcode) for both signing and the query string.
     */
    private SortedMap<String, String> requestParams;
    Context context;
    Button sendCodeButton;
    CountDownButtonTimer countDownTimer;
    /**
     * A value of 0 means no phone is bound: the SMS row is hidden and submit accepts an empty
     * pcode.
     */
    private int smsAuthState;
    /**
     * A value of 0 means no Google binding: the Google row is hidden and submit accepts an empty
     * gcode.
     */
    private int googleAuthState;

    /**
     * Runs after initViews has bound the views, so the hint, title and auth rows can be set
     * here.
     */
    private void initData() {

        initRequestQueue(true);
        setRightButtonVisible(false);
        // 120 * 1000L gives a 120000 ms countdown with a 1000 ms tick.
        countDownTimer = new CountDownButtonTimer(this, 120 * 1000L, 1000L);
        coinId = getIntent().getStringExtra("id");
        coinName = getIntent().getStringExtra("name");
        // The same hint is reused as the toast text when submit finds the address blank.
        addressHint = getResources().getText(R.string.input) + coinName + getResources().getText(R.string.wallet_address);
        addressInput.setHint(addressHint);
        coinNameText.setText(coinName + getResources().getText(R.string.wallet_address));
        setTitle(getResources().getString(R.string.add) + coinName + getResources().getText(R.string.wallet_address));
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        googleAuthState = userInfo.getGoogleBindStatus();
        smsAuthState = userInfo.getPhoneBindStatus();
        // These visibility choices must agree with the blank-code checks in onClick, which read
        // the same two states.
        if (smsAuthState == 0) {
            smsLayout.setVisibility(View.GONE);
        } else {
            smsLayout.setVisibility(View.VISIBLE);
        }

        if (googleAuthState == 0) {
            googleLayout.setVisibility(View.GONE);
        } else {
            googleLayout.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.layout).setOnClickListener(new AddCoinAddressHideKeyboardListener(this));
    }


    /**
     * Must run before initData, which writes to addressInput, coinNameText and both layout rows
     * found here.
     */
    public void initViews() {
        googleLayout = findViewById(R.id.google_layout);
        coinNameText = (TextView) findViewById(R.id.coinname);
        addressInput = (EditText) findViewById(R.id.address_edittext);
        notesInput = (EditText) findViewById(R.id.notes_edittext);
        pcodeInput = (EditText) findViewById(R.id.pcode_edittext);
        gcodeInput = (EditText) findViewById(R.id.g_code);
        smsLayout = (LinearLayout) findViewById(R.id.sms_layout);
        notesInput.setHint(getResources().getText(R.string.wallet_name));
        pcodeInput.setHint(getResources().getText(R.string.validate_code));
        gcodeInput.setHint(getResources().getText(R.string.text_insert_googlemodifty));
        pcodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        gcodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        sendCodeButton = (Button) findViewById(R.id.send_code);
        submitButton = (Button) findViewById(R.id.submit);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // The queue is set up again before the SMS request is added. The 8 is passed to
                // SmsApi.sendAuthCode unchanged, and its result goes to submitHandler.
                initRequestQueue(true);
                addToQueue(SmsApi.sendAuthCode(8, submitHandler));
                break;

            case R.id.submit:
                String address = addressInput.getText().toString();
                String notes = notesInput.getText().toString();
                String pcode = pcodeInput.getText().toString();
                String gcode = gcodeInput.getText().toString();
                // Checks run in the order address, notes, pcode, gcode. The first blank field
                // shows its toast and stops the submit.
                if (TextChecker.isBlank(address)) {
                    ToastUtil.showToast(context, addressHint);
                    return;
                }
                if (TextChecker.isBlank(notes)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.wallet_name));
                    return;
                }
                // If the SMS row is hidden, a blank pcode submits at once with "" and whatever
                // gcode holds. For example, with no phone bound, pcode "" and gcode "123456", the
                // call is buildSaveRequest(address, notes, "", "123456"). These early paths return
                // without calling showLoading.
                if (TextChecker.isBlank(pcode)) {
                    if (smsAuthState == 0) {
                        addToQueue(buildSaveRequest(address, notes, "", gcode));
                        return;
                    }
                    ToastUtil.showToast(context, getResources().getString(R.string.password_login));
                    return;
                }

                // This is reached only with a non-empty pcode. If Google is not bound, a blank
                // gcode is sent as "".
                if (TextChecker.isBlank(gcode)) {
                    if (googleAuthState == 0) {
                        addToQueue(buildSaveRequest(address, notes, pcode, ""));
                        return;
                    }
                    ToastUtil.showToast(context, getResources().getString(R.string.text_insert_googlemodifty));
                    return;
                }

                // Both codes are present, so the request is queued and the loading indicator is
                // shown.
                addToQueue(buildSaveRequest(address, notes, pcode, gcode));
                showLoading("");

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_address_add);
        context = this;
        initViews();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns false instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The signature covers only coinid, coinaddress, notes, pcode and gcode, using the session
     * access and secret keys in MD5 mode. sign, accessKey and created are added afterwards, so
     * they are not part of what is signed.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> buildSaveRequest(String address, String notes, String pcode, String gcode) {

        requestParams = new TreeMap<String, String>();
        requestParams.put("coinid", CommonUtil.asString(coinId));
        requestParams.put("coinaddress", CommonUtil.asString(address));
        requestParams.put("notes", CommonUtil.asString(notes));
        requestParams.put("pcode", CommonUtil.asString(pcode));
        requestParams.put("gcode", CommonUtil.asString(gcode));
        String sign = SignUtils.sign(
                SessionManager.getInstance().getAccessKey(),
                SessionManager.getInstance().getSecretKey(),
                requestParams,
                "MD5"
        );
        requestParams.put("sign", sign);
        requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        requestParams.put("created", CommonUtil.currentTimestamp());
        // The signature uses the raw values; the URL carries them encoded
        requestParams.remove("coinaddress");
        requestParams.remove("notes");
        // UTF-8 is a charset every Java platform supports, so the catch is not expected to run. If
        // it did, coinaddress and notes would be missing from the URL.
        try {
            requestParams.put("coinaddress", URLEncoder.encode(address, "UTF-8"));
            requestParams.put("notes", URLEncoder.encode(notes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // buildQueryString receives the sorted map, which now holds the encoded address and notes,
        // and the result is appended to the endpoint path.
        String requestUrl = ServerConfig.getInstance().getUrl(
                String.format(
                        "/app/v1/saveVirtualcoinWithdrawAddress.html?%s",
                        CommonUtil.buildQueryString(requestParams)
                )
        );
        // Method 0 is Volley's GET, so every parameter travels in the URL.
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(0, requestUrl, new AddCoinAddressSuccessListener(this), new AddCoinAddressErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


}
