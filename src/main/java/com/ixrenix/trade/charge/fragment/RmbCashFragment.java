/*
 * Drives the cash withdrawal form. It builds the view and shows or hides the ID-card and TOTP rows
 * from the session user's flags; it also lets the user pick a bank card on a list screen, asks for
 * an SMS code and submits a signed withdrawal request. onClick validates the form in a fixed order
 * and calls buildWithdrawRequest, whose responses go to listener classes that receive this
 * fragment. onCreateView must run before any click, since it creates the context, request queue
 * and dialog that the other methods use.
 */
package com.ixrenix.trade.charge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.charge.activity.BankListActivity;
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

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class RmbCashFragment extends Fragment implements View.OnClickListener {
    public static String BIND_BANK_TYPE_KEY = "BIND_BANK_TYPE";
    public static int BANK_BIND_MODE = 1;

    public static int REQUEST_BANK_LIST = 100;
    Intent bankListIntent = null;
    private TextView bankListText;

    EditText bankAddressEdit;

    /**
     * Id of the card picked on the bank list screen. It is set in onActivityResult, sent as
     * cardid, and stays null until a card is picked.
     */
    private String bankCardId;
    private String bankNumber;
    private String bankName;
    private String bankAddress;
    /**
     * Copied from the user's real-name validation status in initViews. A value of 0 hides the ID
     * row and lets a blank ID number through at submit time.
     */
    private int cardIdEnabled;
    /**
     * Copied from the user's authenticator binding status. A value of 0 hides the TOTP row and
     * lets a blank TOTP code be sent as an empty string.
     */
    private int totpEnabled;


    private EditText withdrawAmountEdit;

    private EditText phoneCodeEdit;

    private EditText totpCodeEdit;

    private EditText cardIdEdit;
    private TextView bankNumberText;


    private TextView submitButton;

    TextView sendCodeText;
    RmbCashCountDownTimer codeTimer;
    private View cardIdDivider;
    private View totpDivider;


    private LinearLayout hideKeyboardLayout;
    private LinearLayout cardIdLayout;
    private LinearLayout totpLayout;

    IsBindBankMessageModel bankBindMessage;

    /**
     * Rebuilt for every request. As a TreeMap it keeps keys in sorted order, which is the order in
     * which the signer and the query builder see them.
     */
    private SortedMap<String, String> sortedParams;

    private Handler withdrawHandler = new RmbCashHandler(this);
    private Handler codeHandler = new RmbCashTimerHandler(this);
    private Handler loadHandler = new RmbCashInfoHandler(this);

    net.steamcrafted.loadtoast.LoadToast loadToast;
    Context context;
    Handler mainHandler = new RmbCashSubmitHandler(this);


    LoadingDialog progressDialog;

    private com.android.volley.RequestQueue requestQueue;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_rmb_cash, null);
        context = getActivity();
        // A new Volley queue is made each time the view is created, and every request from this
        // fragment goes through it.
        requestQueue = Volley.newRequestQueue(context);
        progressDialog = new LoadingDialog(context, R.style.MyProgressDialog);
        initViews(rootView);
        // Runs after initViews, so this listener replaces the fragment that initViews set on the
        // same layout and is the one left handling taps there.
        bindKeyboardHideListener();

        return rootView;
    }

    private void bindKeyboardHideListener() {
        rootView.findViewById(R.id.zConf_hideKeyBoard_layout).setOnClickListener(new RmbCashHideKeyboardListener(this));
    }

    private void initViews(View view) {


        bankNumberText = (TextView) view.findViewById(R.id.bank_number_text);

        bankAddressEdit = (EditText) view.findViewById(R.id.bank_addess_edit);


        withdrawAmountEdit = (EditText) view.findViewById(R.id.rmb_withdraw_edit);


        phoneCodeEdit = (EditText) view.findViewById(R.id.edit_phone_code);

        totpCodeEdit = (EditText) view.findViewById(R.id.edit_totp_code);

        sendCodeText = (TextView) view.findViewById(R.id.text_send_code);

        bankListText = (TextView) view.findViewById(R.id.text_bank_list);

        hideKeyboardLayout = (LinearLayout) view.findViewById(R.id.zConf_hideKeyBoard_layout);

        cardIdLayout = (LinearLayout) view.findViewById(R.id.layout_card_id);

        cardIdEdit = (EditText) view.findViewById(R.id.rmb_cash_cardid_edit);

        totpLayout = (LinearLayout) view.findViewById(R.id.layout_totp);

        submitButton = (TextView) view.findViewById(R.id.button_confirm_withdraw);

        cardIdDivider = view.findViewById(R.id.divider_cardid);


        totpDivider = view.findViewById(R.id.divider_totp);

        bankListText.setOnClickListener(this);
        hideKeyboardLayout.setOnClickListener(this);

        sendCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 120 * 1000 ms in total with a 1000 ms interval gives 120 one-second ticks.
        codeTimer = new RmbCashCountDownTimer(this, 120 * 1000, 1000);

        // Both flags are read once when the view is built, so a later change to the session's user
        // info shows only after the view is rebuilt.
        cardIdEnabled = SessionManager.getInstance().getUserInfo().getRealValidate();
        totpEnabled = SessionManager.getInstance().getUserInfo().getGoogleBindStatus();
        bankBindMessage = new IsBindBankMessageModel();

        // A row and its divider are always hidden or shown together, so no stray divider is left
        // when a row is gone.
        if (totpEnabled == 0) {
            totpLayout.setVisibility(View.GONE);

            totpDivider.setVisibility(View.GONE);
        } else {
            totpLayout.setVisibility(View.VISIBLE);

            totpDivider.setVisibility(View.VISIBLE);
        }

        if (cardIdEnabled == 0) {
            cardIdLayout.setVisibility(View.GONE);
            cardIdDivider.setVisibility(View.GONE);
        } else {
            cardIdLayout.setVisibility(View.VISIBLE);
            cardIdDivider.setVisibility(View.VISIBLE);
        }

        String currencyFormat;

        if (ServerConfig.getInstance().getCurrencyType() == 0) {
            currencyFormat = context.getResources().getString(R.string.dollar);
        } else {
            currencyFormat = context.getResources().getString(R.string.rmb);
        }
        loadToast = new net.steamcrafted.loadtoast.LoadToast(context);
        loadToast.setText(getResources().getString(R.string.load_toast_loading));
        loadToast.setBackgroundColor(getResources().getColor(R.color.LoadToastBackgroundColor));
        loadToast.setProgressColor(getResources().getColor(R.color.LoadToastTextColor));
        loadToast.setTextColor(getResources().getColor(R.color.LoadToastSuccessColor));

        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int totalY = dm.heightPixels;

        // Shifts the load toast down by a quarter of the screen height, using integer division; on
        // a 1920-pixel-tall display it moves 480 pixels.
        loadToast.setTranslationY(totalY / 4);


    }


    /**
     * Builds the signed withdrawal POST. The six form fields go into a fresh sorted map and are
     * signed with MD5 using the session's access and secret keys. sign, accessKey and created are
     * added only after the signature is computed, so they are not among the entries signed. The
     * whole map is then written into the URL query string, and results go to
     * RmbCashSuccessListener and RmbCashErrorListener.
     */
    public JsonRequest<JSONObject> buildWithdrawRequest(String phoneCode, String withdrawBalance, String totpCode,
                                   String idenNo, String cardId, String cardAddress) {

        sortedParams = new TreeMap<String, String>();

        sortedParams.put("idenNo", CommonUtil.asString(idenNo));
        sortedParams.put("withdrawBalance", CommonUtil.asString(withdrawBalance));
        sortedParams.put("phoneCode", CommonUtil.asString(phoneCode));
        sortedParams.put("totpCode", CommonUtil.asString(totpCode));
        sortedParams.put("cardaddress", CommonUtil.encodeParam(cardAddress));
        sortedParams.put("cardid", CommonUtil.asString(cardId));
        String signStr = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), sortedParams, "MD5");
        sortedParams.put("sign", signStr);
        sortedParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        sortedParams.put("created", CommonUtil.currentTimestamp());

        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/withdrawCnySubmit.html?%s",
                CommonUtil.buildQueryString(sortedParams)));

        // method 1 is POST
        com.android.volley.toolbox.JsonObjectRequest jsObjRequest = new com.android.volley.toolbox.JsonObjectRequest(1, url,
                new RmbCashSuccessListener(this),
                new RmbCashErrorListener(this));

        RequestErrorHandler.applyRetryPolicy(jsObjRequest);
        // The request is returned unqueued, and onClick adds it to requestQueue.
        return jsObjRequest;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 200 is the one the bank list case in onClick uses. An OK result is expected
        // to carry the id, address, bankname and banknum extras.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            bankCardId = data.getStringExtra("id");
            bankAddress = data.getStringExtra("address");
            bankName = data.getStringExtra("bankname");
            bankNumber = data.getStringExtra("banknum");

            // Only the number and address are shown. The address lands in an editable field, and
            // submit reads that field's current text rather than bankAddress.
            bankNumberText.setText(bankNumber);
            bankAddressEdit.setText(bankAddress);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zConf_hideKeyBoard_layout: {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                break;
            }
            // Checks run in a fixed order and only the first failure is reported: trade password,
            // bank card number, address, amount and phone code, then the ID number and TOTP code.
            case R.id.button_confirm_withdraw: {

                String mBankNumber = bankNumberText.getText().toString();
                String mWithDrawAmount = withdrawAmountEdit.getText().toString();
                String mPhoneCode = phoneCodeEdit.getText().toString();
                String mTotpCode = totpCodeEdit.getText().toString();
                String mCardId = cardIdEdit.getText().toString();
                String mAddress = bankAddressEdit.getText().toString();


                // With no trade password set, the user is sent to the set-password screen and
                // nothing is submitted.
                if (SessionManager.getInstance().getUserInfo().getTradePwdStatus() == 0) {
                    ToastUtil.showToast(context, getResources().getString(R.string.please_set_trade_pwd_call_back), Toast.LENGTH_SHORT);

                    Intent intent = new Intent(context, SetTradePwdActivity.class);
                    startActivity(intent);

                } else if (TextChecker.isBlank(mBankNumber)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.msg_bank_card_must_not_blank));
                } else if (TextChecker.isBlank(mAddress)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.msg_bank_address_must_not_blank));
                } else if (TextChecker.isBlank(mWithDrawAmount)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.msg_withdraw_amount_must_not_blank));
                } else if (TextChecker.isBlank(mPhoneCode)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.msg_phone_code_must_not_blank));
                } else if (TextChecker.isBlank(mCardId)) {

                    // With ID validation off, a blank ID number is sent as an empty idenNo along
                    // with whatever TOTP text was typed; with it on, the user is asked for the ID
                    // number. For example, both flags at 0 and both fields blank send idenNo ""
                    // and totpCode "".
                    if (cardIdEnabled == 0) {
                        requestQueue.add(buildWithdrawRequest(mPhoneCode, mWithDrawAmount, mTotpCode, "", bankCardId, mAddress));
                        loadToast.show();
                    } else {
                        ToastUtil.showToast(context, getResources().getString(R.string.hint_identity_id));
                    }
                } else if (TextChecker.isBlank(mTotpCode)) {
                    // Reached only with a non-blank ID number. A blank TOTP code is sent as an
                    // empty string when no authenticator is bound; otherwise the user is asked for
                    // it.
                    if (totpEnabled == 0) {
                        requestQueue.add(buildWithdrawRequest(mPhoneCode, mWithDrawAmount, "", mCardId, bankCardId, mAddress));
                        loadToast.show();
                    } else {
                        ToastUtil.showToast(context, getResources().getString(R.string.msg_code_must_not_blank));
                    }
                } else {
                    requestQueue.add(buildWithdrawRequest(mPhoneCode, mWithDrawAmount, mTotpCode, mCardId, bankCardId, mAddress));
                    loadToast.show();
                }

                break;
            }
            case R.id.text_send_code: {

                // Builds the SMS code request with the type argument 4 and codeHandler. Nothing is
                // sent until the request is added to the queue here.
                requestQueue.add(SmsApi.sendAuthCode(4, codeHandler));

                break;
            }
            case R.id.text_bank_list :
                // Opens the bank list under request code 200, which onActivityResult matches to
                // read the picked card.
                bankListIntent = new Intent(context, BankListActivity.class);
                startActivityForResult(bankListIntent, 200);

                break;

            default: {
                break;
            }
        }


    }
}
