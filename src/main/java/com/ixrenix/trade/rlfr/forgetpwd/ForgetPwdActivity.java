/*
 * Password recovery screen driven by one click handler and ForgetPwdPresenter. Until the account
 * has been checked, any click submits checkAccount. A type 1 reply to onCheckSuccess records which
 * verifications are bound, reveals the matching fields, locks the account and relabels the button.
 * After that, the code button requests an SMS code and the confirm button validates the fields
 * before calling resetPassword. Every ForgetPwdView callback dismisses the loading dialog first.
 */
package com.ixrenix.trade.rlfr.forgetpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

/**
 * 找回密码: 输入账号 -> 核对 -> 短信验证码(绑定手机时)、谷歌验证码(已绑定时)和新密码 -> 重置
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, ForgetPwdView {

    private ForgetPwdPresenter presenter;
    private EditText accountEdit, googleCodeEdit, smsCodeEdit, newPwdEdit, confirmPwdEdit;
    private Button confirmButton, getCodeButton;
    //账号已核对
    private boolean checked = false;
    /**
     * Both flags come from the check reply. They decide which code fields onClick requires and
     * which are shown.
     */
    private boolean googleBind = false;
    private boolean phoneBind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setTitle(getResources().getString(R.string.forget_title_forget));
        presenter = new ForgetPwdPresenter(this, this);
        accountEdit = (EditText) findViewById(R.id.forget_input_account);
        googleCodeEdit = (EditText) findViewById(R.id.forget_input_google_code);
        newPwdEdit = (EditText) findViewById(R.id.forget_input_new);
        confirmPwdEdit = (EditText) findViewById(R.id.forget_input_confirm_new);
        confirmButton = (Button) findViewById(R.id.forget_button_confirm);
        confirmButton.setOnClickListener(this);
        smsCodeEdit = (EditText) findViewById(R.id.forget_input_get_code);
        getCodeButton = (Button) findViewById(R.id.get_code_btn);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = accountEdit.getText().toString();
        if (TextChecker.isBlank(account)) {
            ToastUtil.showToast(this, getResources().getString(R.string.login_accounts_empty_error));
        } else if (!checked) {
            showLoading(getResources().getString(R.string.rlfr_submitting));
            presenter.checkAccount(account);
        } else if (v.getId() == R.id.get_code_btn) {
            // No loading dialog is shown for the SMS request. Its reply arrives through
            // onCheckSuccess or onNetworkError.
            presenter.sendSmsCode(account);
        } else if (phoneBind && TextChecker.isBlank(smsCodeEdit.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.sms_auth_code_toast));
        } else if (googleBind && TextChecker.isBlank(googleCodeEdit.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.google_auth_code_toast));
        } else if (newPwdEdit.getText().length() < 6) {
            ToastUtil.showToast(this, getResources().getString(R.string.string_login_pwd_short));
        } else if (!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.pwd_not_repwd));
        } else {
            showLoading(getResources().getString(R.string.rlfr_submitting));
            // Both code fields are always passed. An unbound one sends whatever text it holds,
            // normally empty.
            presenter.resetPassword(account, newPwdEdit.getText().toString(), googleCodeEdit.getText().toString(),
                    smsCodeEdit.getText().toString());
        }
    }

    @Override
    public void onCheckSuccess(Bundle msgBundle) {
        dismissLoading();
        // Type 1 ends the check step. After it, checked stays true for the life of this screen.
        if (msgBundle.getInt("type") == 1) {
            //核对成功: 显示新密码, 绑定了手机时显示短信验证码, 绑定了谷歌验证时显示验证码
            checked = true;
            googleBind = msgBundle.getBoolean("isgoolebind");
            phoneBind = msgBundle.getBoolean("isphonebind");
            smsCodeEdit.setVisibility(phoneBind ? View.VISIBLE : View.GONE);
            getCodeButton.setVisibility(phoneBind ? View.VISIBLE : View.GONE);
            // Locking the field keeps the checked account as the one used for the code request and
            // the reset.
            accountEdit.setEnabled(false);
            googleCodeEdit.setVisibility(googleBind ? View.VISIBLE : View.GONE);
            newPwdEdit.setVisibility(View.VISIBLE);
            confirmPwdEdit.setVisibility(View.VISIBLE);
            confirmButton.setText(getResources().getString(R.string.forget_title_reset));
        } else if (msgBundle.getInt("type") == 2) {
            //短信验证码已发送
            ToastUtil.showToast(this, msgBundle.getString("resultMsg"));
        } else {
            ToastUtil.showToast(this, msgBundle.getString("resultMsg"));
            finish();
        }
    }

    @Override
    public void onNetworkError(VolleyError error) {
        dismissLoading();
        ErrorHandler.showVolleyError(this, error);
    }

    /**
     * State is left as it was, so before the check the next click checks again, and after it the
     * form can be corrected and resubmitted.
     */
    @Override
    public void onCheckFailed(Bundle msgBundle) {
        dismissLoading();
        ToastUtil.showToast(this, msgBundle.getString("resultMsg"));
    }
}
