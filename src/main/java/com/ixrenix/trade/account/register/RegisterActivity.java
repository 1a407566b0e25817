/*
 * Registration screen: one click handler either asks the server for an SMS code or, once the code
 * and password pair pass local checks, submits the registration. Both requests are built by
 * createRequest. It stamps the parameters, builds the URL and tags a RegisterListener with the
 * kind (0 code, 1 register). Success and failure both end up as messages on the activity's
 * handler, which RegisterHandler turns into toasts or navigation. Requests are handed to
 * addToQueue from BaseActivity after initRequestQueue has run in onCreate.
 */
package com.ixrenix.trade.account.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 注册: 手机号, 短信验证码, 密码; 成功后回到登录
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read by RegisterHandler for toasts and for the intent that opens the login screen.
     */
    Context context;
    private EditText phoneEdit, codeEdit, pwdEdit, confirmPwdEdit;
    /**
     * Shared by RegisterListener and RegisterErrorListener; built with the no-argument constructor
     * while the activity is created, so its messages run on that thread.
     */
    Handler handler = new RegisterHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        setTitle(getResources().getString(R.string.register));
        phoneEdit = (EditText) findViewById(R.id.register_input_phone);
        codeEdit = (EditText) findViewById(R.id.register_input_phone_code);
        pwdEdit = (EditText) findViewById(R.id.register_input_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.register_input_confirm_pwd);
        findViewById(R.id.register_get_code_btn).setOnClickListener(this);
        findViewById(R.id.register_register_btn).setOnClickListener(this);
        initRequestQueue(true);
    }

    /**
     * Both buttons need the phone, so it is checked before the button is identified. TreeMap
     * iterates its keys in sorted order, so the query string gets a fixed parameter order.
     */
    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString();
        if (TextChecker.isBlank(phone)) {
            ToastUtil.showToast(this, getResources().getString(R.string.remittance_phone_hint1));
            return;
        }
        SortedMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        // The code request carries only phone and created. Any other clicked view is treated as
        // the register button.
        if (v.getId() == R.id.register_get_code_btn) {
            addToQueue(createRequest("/app/v1/sendRegCode.html?%s", params, 0));
        } else if (TextChecker.isBlank(codeEdit.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.register_sms_tint));
        } else if (pwdEdit.getText().length() < 6) {
            ToastUtil.showToast(this, getResources().getString(R.string.string_login_pwd_short));
        } else if (!pwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.pwd_not_repwd));
        } else {
            params.put("pcode", codeEdit.getText().toString());
            params.put("password", pwdEdit.getText().toString());
            // Loading is shown only here, but RegisterHandler dismisses it for every message,
            // including code replies.
            showLoading(getResources().getString(R.string.registe_ing));
            addToQueue(createRequest("/app/v1/register.html?%s", params, 1));
        }
    }

    //what 0 发送验证码, 1 注册
    private JsonRequest<JSONObject> createRequest(String path, SortedMap<String, String> params, int what) {
        params.put("created", CommonUtil.currentTimestamp());
        String url = ServerConfig.getInstance().getUrl(String.format(path, CommonUtil.buildQueryString(params)));
        JsonRequest<JSONObject> request = new JsonObjectRequest(1, url, new RegisterListener(this, what), new RegisterErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }
}
