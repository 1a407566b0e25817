/*
 * Withdrawal form for one coin inside AllCashActivity. It shows the available and frozen amounts
 * that the host pushes through refreshBalances. The user can pick a saved address under request
 * code 2002 or type one, and can request an SMS code through SmsApi. On submit it collects the
 * fields, reads the host's selected coin id, validates them against the cached available amount,
 * then queues a WithdrawApi request whose outcome goes to submitHandler. The submitting flag stops
 * further submits while it is true.
 */
package com.ixrenix.trade.charge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.charge.activity.AllCashActivity;
import com.ixrenix.trade.newadd.activity.ChoiceCoinAddressActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.SmsApi;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.adapter.CoinIconAdapter;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;
import com.ixrenix.trade.wallet.request.WithdrawApi;

public class CoinCashFragment extends Fragment implements View.OnClickListener {

    Context context;
    private TextView balanceView;
    private TextView frozenView;
    private EditText addressEdit;
    private EditText amountEdit;
    private EditText passwordEdit;
    private EditText smsCodeEdit;
    private EditText googleCodeEdit;
    private TextView chooseAddressView;
    private Button sendCodeButton;
    private Button confirmButton;
    private View rootView;
    private com.android.volley.RequestQueue requestQueue;
    private ListView listView = null;
    CoinIconAdapter passwordDialog = null;

    int selectedIndex = -1;
    CoinItem coinModel;
    Intent intent = null;
    int coinId;
    /** Available amount of this tab's coin, as last shown by refreshBalances. */
    private double available;
    private AllCashActivity activity;
    /**
     * Created in initViews on the send-code button: 120000 ms in total with a tick every 1000 ms,
     * i.e. 120 ticks over two minutes.
     */
    SendCodeTimer countDownTimer;
    int retryCount = 0;
    private View codeGroupView;

    /**
     * Set to true once a withdrawal request is queued; while it stays true, further taps on submit
     * send nothing.
     */
    boolean submitting = false;
    /**
     * Passed to WithdrawApi.requestWithdraw as the target for the withdrawal result.
     */
    private Handler submitHandler = new CoinCashHandler(this);

    /**
     * Passed to SmsApi.sendAuthCode as the target for the send-code outcome.
     */
    private Handler sendCodeHandler = new CoinCashResultHandler(this);

    private void bindClickListeners() {
        rootView.findViewById(R.id.root_view).setOnClickListener(new CoinCashKeyboardListener(this));
    }

    private void initViews(View rootView) {
        // codeGroupView and googleGroup below look up the same view id, so hiding either one hides
        // the Google code group.
        codeGroupView = rootView.findViewById(R.id.google_code_group);
        balanceView = (TextView) rootView.findViewById(R.id.coin_cash_coin_count);
        frozenView = (TextView) rootView.findViewById(R.id.coin_cash_hold_count);
        // Placeholder amounts of zero formatted to four decimals, so 0d shows as 0.0000, until
        // refreshBalances replaces the text.
        balanceView.setText(Html.fromHtml(String.format("%s%s：<font color=#109c0b>%.4f</font>",
                context.getResources().getString(R.string.cash_text), "", 0d)));

        frozenView.setText(Html.fromHtml(String.format("%s%s：<font color=#fd2d21>%.4f</font>",
                context.getResources().getString(R.string.cash_freeze_text), "", 0d)));
        //输入法设置
        addressEdit = (EditText) rootView.findViewById(R.id.address);
        amountEdit = (EditText) rootView.findViewById(R.id.amount);
        passwordEdit = (EditText) rootView.findViewById(R.id.password);
        smsCodeEdit = (EditText) rootView.findViewById(R.id.sms_code);
        googleCodeEdit = (EditText) rootView.findViewById(R.id.google_code);

        addressEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // Numeric input with a decimal point, so fractional amounts can be typed.
        amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The password variation masks the typed trade password.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both code fields accept digits only, which matches the six-digit numeric check in
        // validateInput.
        smsCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        googleCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        addressEdit.setHint(context.getResources().getString(R.string.input_cash_address));
        amountEdit.setHint(context.getResources().getString(R.string.input_cash_amount));
        passwordEdit.setHint(context.getResources().getString(R.string.input_login_password));
        smsCodeEdit.setHint(context.getResources().getString(R.string.input_sms_code));
        googleCodeEdit.setHint(context.getResources().getString(R.string.input_google_code));

        chooseAddressView = (TextView) rootView.findViewById(R.id.scan_address);
        sendCodeButton = (Button) rootView.findViewById(R.id.btn_send_code);
        confirmButton = (Button) rootView.findViewById(R.id.submit_button);

        chooseAddressView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        countDownTimer = new SendCodeTimer(this, 120000, 1000, sendCodeButton);

        View googleGroup = rootView.findViewById(R.id.google_code_group);
        // A bind status of 0 hides the matching group; validateInput only demands a code when the
        // status is 1.
        if (SessionManager.getInstance().getUserInfo().getGoogleBindStatus() == 0) {
            googleGroup.setVisibility(View.GONE);
            codeGroupView.setVisibility(View.GONE);
        }
        View smsGroup = rootView.findViewById(R.id.sms_code_group);
        if (SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 0) {
            smsGroup.setVisibility(View.GONE);
            codeGroupView.setVisibility(View.GONE);
        }
    }


    /**
     * Checks fields in a fixed order, shows a toast for the first failure only, and returns true
     * when every check passes. The address must be longer than 30 characters and differ from the
     * user's own address. The amount must be numeric, not negative and not above available; with
     * available at 1.5, "2" is rejected and "1.5" passes. Because available starts at 0.0, any
     * positive amount fails until refreshBalances has run. With Google auth bound (status 1), the
     * six-digit Google code alone decides the result; otherwise a bound phone requires a six-digit
     * numeric SMS code.
     */
    private boolean validateInput(String address, String amount, String tradePassword, String googleCode, String smsCode) {
        boolean valid = false;
        if (address.length() <= 30 || address.equals(SessionManager.getInstance().getUserInfo().getOwnAddress())) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.wallet_tip_error_fomat_address));
        } else if (amount.length() <= 0) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.wallet_tip_null_tx_mount));
        } else if (!CommonUtil.isNumeric(amount)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.ip_error));
        } else if (amount.length() <= 0 || !CommonUtil.isNumeric(amount)
                || Double.valueOf(amount) < 0
                || Double.valueOf(amount) > available) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.ip_error));
        } else if (tradePassword.length() <= 0) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.wallet_tip_null_trade_pwd));
        } else if (SessionManager.getInstance().getUserInfo().getGoogleBindStatus() == 1) {
            if (googleCode.length() != 6 || !CommonUtil.isNumeric(googleCode)) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.wallet_tip_error_format_google_code));
            } else {
                valid = true;
            }
        } else if (SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 1
                && (smsCode.length() != 6 || !CommonUtil.isNumeric(smsCode))) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.wallet_tip_error_format_phone_number));
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.coin_cash_layout, null);
        context = getActivity();
        activity = (AllCashActivity) getActivity();

        // Empties the CoinListStore singleton each time this view is built, discarding coins
        // stored by earlier screens.
        CoinListStore.getInstance().clear();
        // A new Volley queue is created each time the view is built.
        requestQueue = Volley.newRequestQueue(context);

        initViews(rootView);
        bindClickListeners();
        return rootView;
    }

    public void refreshBalances() {
        // Replaces the HTML placeholders with plain text built from the host's coinTotal and
        // coinFrozen.
        balanceView.setText(getResources().getString(R.string.text_canuse) + activity.coinTotal);
        frozenView.setText(getResources().getString(R.string.text_dj) + activity.coinFrozen);
        // validateInput compares amounts against this value, so a refresh must happen before any
        // positive amount can pass.
        available = Double.valueOf(activity.coinTotal);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2002
                & resultCode == Activity.RESULT_OK) {
            // The address chosen in ChoiceCoinAddressActivity arrives in the "address" extra and
            // overwrites the address field.
            String address = data.getStringExtra("address");
            addressEdit.setText(address);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_address:
                intent = new Intent(context, ChoiceCoinAddressActivity.class);
                // Passes the host's currently selected coin id and name so the picker can show
                // addresses for that coin.
                intent.putExtra("id", activity.selectedCoinId);
                intent.putExtra("coinname", activity.selectedCoinName);
                startActivityForResult(intent, 2002);
                break;
            case R.id.btn_send_code:
                requestQueue.add(SmsApi.sendAuthCode(5, sendCodeHandler));
                break;
            case R.id.submit_button:
                String address = addressEdit.getText().toString();
                String amount = amountEdit.getText().toString();
                String tradePassword = passwordEdit.getText().toString();
                // Both codes stay empty unless the matching second factor has bind status 1.
                String googleCode = "";
                String smsCode = "";
                if (SessionManager.getInstance().getUserInfo().getGoogleBindStatus() == 1) {
                    googleCode = googleCodeEdit.getText().toString();
                }
                rootView.findViewById(R.id.sms_code_group);
                if (SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 1) {
                    smsCode = smsCodeEdit.getText().toString();
                }
                // The coin id is read from the host at submit time, so the withdrawal targets
                // whichever coin the host has selected at that moment.
                coinId = activity.selectedCoinId;
                // submitting is checked before validation, so a tap while it is true neither
                // validates nor shows a toast.
                if (!submitting && validateInput(address, amount, tradePassword, googleCode, smsCode)) {
                    submitting = true;
                    requestQueue.add(WithdrawApi.getInstance()
                            .requestWithdraw(address, Double.valueOf(amount), tradePassword, googleCode, smsCode, coinId, submitHandler));
                }
                break;
            default:
                break;
        }
    }

}
