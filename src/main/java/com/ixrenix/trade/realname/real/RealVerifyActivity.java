/*
 * Screen for real-name verification. The user enters name, ID number and trade password, with
 * confirmation fields, plus an SMS code when the intent's flag extra is 0 or absent. Submit
 * validates locally, then hands the data to the presenter, which sends the request and reports
 * back through the VerifyView callbacks implemented here. The send-SMS button queues an SmsApi
 * call whose reply reaches VerifyHandler, which starts CodeCountdownTimer; the timer and handler
 * reach back into sendSmsButton, codeTimer and context, so those fields stay package-private.
 * Cancel and the back key reset the session to logged out before finishing.
 */
package com.ixrenix.trade.realname.real;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.SmsApi;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.ToastUtil;

public class RealVerifyActivity extends BaseActivity implements View.OnClickListener, VerifyView{
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The raw name and ID are kept for onVerifyResult, which stores them on the
                // session user after success; they are captured before validation, so a failed
                // check still overwrites them.
                nameValue = nameEdit.getText().toString();
                idNoValue = idNoEdit.getText().toString();
                // Only the name is URL-encoded as UTF-8; password holds the ID number and goes to
                // the presenter's idNo parameter.
                String username = CommonUtil.urlEncodeUtf8(nameEdit.getText().toString());
                String password = idNoEdit.getText().toString();
                String tradePwd = tradePwdEdit.getText().toString();
                // flag 0 is SMS mode, the only mode in which smsCodeEdit is assigned, so only this
                // branch reads it.
                if (flag == 0) {
                    String authCode = smsCodeEdit.getText().toString();
                    if (validateInputsWithSms(nameEdit.getText().toString(),
                            nameConfirmEdit.getText().toString(),
                            idNoEdit.getText().toString(),
                            tradePwdEdit.getText().toString(),
                            tradePwdConfirmEdit.getText().toString(),
                            smsCodeEdit.getText().toString())) {
                        // idenType is 4 when the server config's currency type is 1, otherwise 0.
                        if (ServerConfig.getInstance().getCurrencyType() == 1) {
                            presenter.submitVerifySms(username, password, tradePwd, authCode, 4);
                        } else {
                            presenter.submitVerifySms(username, password, tradePwd, authCode, 0);
                        }
                    }
                } else {
                    if (validateInputs(nameEdit.getText().toString(),nameConfirmEdit.getText().toString(),idNoEdit.getText().toString(),tradePwdEdit.getText().toString(),
                            tradePwdConfirmEdit.getText().toString())) {
                        if (ServerConfig.getInstance().getCurrencyType() == 1) {
                            presenter.submitVerify(username, password, tradePwd, 4);
                        } else {
                            presenter.submitVerify(username, password, tradePwd, 0);
                        }
                    }
                }
                break;
            case R.id.btn_cancel:
                // Cancel discards the session: empty user info, logged out and an empty token,
                // then the screen closes.
                SessionManager.getInstance().setUserInfo(new UserInfo());
                SessionManager.getInstance().setLoggedIn(false);
                SessionManager.getInstance().setToken("");
                finish();
                break;
            case R.id.layout_hideKeyboard:
                // Tapping the background layout hides the soft keyboard for this window.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.btn_sendSms:
                // Requests an SMS code; the result arrives on handler, which starts the 120-second
                // countdown on success.
                addToQueue(SmsApi.sendAuthCode(1, handler));
                break;
            default:
                break;
        }
    }

    /**
     * Mode read from the intent in onCreate; 0, the default, shows the SMS step.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.real_title));
        initRequestQueue(true);
        // context and flag must be set before the presenter and initViews, because initViews reads
        // resources through context and uses flag to build the SMS section.
        context = this;
        flag = this.getIntent().getIntExtra("flag", 0);
        setContentView(R.layout.activity_sms_verify);
        presenter = new VerifyPresenterImpl(this, context);
        initViews();
        // Countdown of 120 s ticking each second; it is created here but started only by
        // VerifyHandler after a successful send.
        codeTimer = new CodeCountdownTimer(this, 120 * 1000, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key performs the same session reset as cancel and finishes without calling the
        // superclass handler.
        if (keyCode == event.KEYCODE_BACK) {
            SessionManager.getInstance().setUserInfo(new UserInfo());
            SessionManager.getInstance().setLoggedIn(false);
            SessionManager.getInstance().setToken("");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so the default back action does nothing; back is handled in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        //Intentionally empty
    }

    Context context;
    private VerifyPresenter presenter;
    private EditText nameEdit;
    private EditText nameConfirmEdit;
    private EditText tradePwdEdit;
    private EditText tradePwdConfirmEdit;
    private EditText idNoEdit;
    private EditText smsCodeEdit;
    private Button submitButton;
    private Button cancelButton;
    private View smsLayout;
    private LinearLayout hideKeyboardLayout;
    /**
     * Name and ID captured at submit time, stored on the session after a successful verification.
     */
    private String nameValue = "";
    private String idNoValue = "";
    CodeCountdownTimer codeTimer;
    Button sendSmsButton;
    /**
     * Created during construction on the main thread, so SMS results are handled on that thread.
     */
    private Handler handler = new VerifyHandler(this);

    /**
     * Checks the fields in a fixed order, toasts only the first failure, and returns true when all
     * pass. A name mismatch is reported only for a non-empty name, so name "" with confirm "x"
     * shows the name hint instead. Example: name "A"/"A", ID "1", trade password "p" with confirm
     * "q" passes every check until the last and shows the mismatch toast.
     */
    private boolean validateInputs(String name, String nameConfirm,
                                   String idNo, String tradePwd, String tradePwdConfirm) {
        boolean isValidate = false;
        if (!name.equals(nameConfirm) && (name.length() > 0)) {
            ToastUtil.showToast(this, getResources().getString(R.string.real_nameConfirmNotMatch), Toast.LENGTH_SHORT);
        } else if (name.length() <= 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.real_nameHint), Toast.LENGTH_SHORT);
        } else if (idNo.length() <= 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.real_idNoHint), Toast.LENGTH_SHORT);
        } else if (tradePwd.length() <= 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.pleaseInputTradePwd));
        } else if (!tradePwd.equals(tradePwdConfirm)) {
            ToastUtil.showToast(this, getResources().getString(R.string.tradePwdNotMatch));
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * Same checks as validateInputs, with the SMS code required after the ID number when flag is
     * 0; it is called only from the flag 0 branch.
     */
    private boolean validateInputsWithSms(String name, String nameConfirm,
                                          String idNo, String tradePwd, String tradePwdConfirm, String smsCode) {
        boolean isValidate = false;
        if (!name.equals(nameConfirm) && (name.length() > 0)) {
            ToastUtil.showToast(this, getResources().getString(R.string.real_nameConfirmNotMatch), Toast.LENGTH_SHORT);
        } else if (name.length() <= 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.real_nameHint), Toast.LENGTH_SHORT);
        } else if (idNo.length() <= 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.real_idNoHint), Toast.LENGTH_SHORT);
        } else if (smsCode.length() <= 0 && flag == 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.smsAuthCode), Toast.LENGTH_SHORT);
        } else if (tradePwd.length() <= 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.pleaseInputTradePwd));
        } else if (!tradePwd.equals(tradePwdConfirm)) {
            ToastUtil.showToast(this, getResources().getString(R.string.tradePwdNotMatch));
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    /**
     * Binds the form fields and hints; both trade password fields use the password input type so
     * the text is masked. SMS widgets are looked up only when flag is 0, leaving smsCodeEdit and
     * sendSmsButton null otherwise.
     */
    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.et_name);
        nameEdit.setHint(getResources().getString(R.string.real_nameHint));
        nameConfirmEdit = (EditText) findViewById(R.id.et_name_confirm);
        nameConfirmEdit.setHint(getResources().getString(R.string.hintNameConfirm));
        idNoEdit = (EditText) findViewById(R.id.et_idNo);
        idNoEdit.setHint(getResources().getString(R.string.real_idNoHint));
        hideKeyboardLayout = (LinearLayout) findViewById(R.id.layout_hideKeyboard);
        hideKeyboardLayout.setOnClickListener(this);
        tradePwdEdit = (EditText) findViewById(R.id.et_tradePwd);
        tradePwdConfirmEdit = (EditText) findViewById(R.id.et_tradePwd_confirm);
        tradePwdEdit.setHint(context.getResources().getString(R.string.tradePwdHint));
        tradePwdConfirmEdit.setHint(context.getResources().getString(R.string.tradePwdConfirmHint));
        tradePwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tradePwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        smsLayout = findViewById(R.id.layout_sms_verify);
        if (flag == 0) {
            smsLayout.setVisibility(View.VISIBLE);
            smsCodeEdit = (EditText) findViewById(R.id.et_sms_authcode);
            smsCodeEdit.setHint(getResources().getString(R.string.smsAuthCode));
            smsCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            sendSmsButton = (Button) findViewById(R.id.btn_sendSms);
            sendSmsButton.setOnClickListener(this);
        } else {
            smsLayout.setVisibility(View.GONE);
        }
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        initRequestQueue(true);
    }

    @Override
    public void onVerifyResult(Bundle bundle) {
        dismissSweetProgress();
        switch (bundle.getInt("type")) {
            case 1:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                break;
            case 2:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                SessionManager.getInstance().getUserInfo().setRealName(nameValue);
                SessionManager.getInstance().getUserInfo().setIdNo(idNoValue);
                SessionManager.getInstance().getUserInfo().setRealValidate(1);
                finish();
                break;
            case 3:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onVerifyError(VolleyError error) {
        // Hides the progress and lets ErrorHandler show the Volley error.
        dismissSweetProgress();
        ErrorHandler.showVolleyError(context, error);
    }

    @Override
    public void onSmsSendResult(Bundle bundle) {
        dismissSweetProgress();
        switch (bundle.getInt("type")) {
            case 1:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                codeTimer.onFinish();
                codeTimer.cancel();
                break;
            case 2:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                break;
            case 3:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsVerifyResult(Bundle bundle) {
        dismissSweetProgress();
        switch (bundle.getInt("type")) {
            case 1:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                codeTimer.onFinish();
                codeTimer.cancel();
                break;
            case 2:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                break;
            case 3:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                break;
            default:
                break;
        }
    }

}
