/*
 * Withdrawal screen for a virtual coin. The user picks a coin from a drawer list and enters a
 * destination address, typed or scanned, plus an amount, fund password and a Google or SMS code.
 * onCreate clears the shared coin list, reads the coin id from the intent, wires the views and
 * queues the coin-type request. The coin-type reply and the withdrawal reply both reach
 * VtrCoinTiXianHandler through handler. Input is checked against the balance cached in
 * SummaryHolder before WithdrawApi.requestWithdraw is queued, and SMS sends report to
 * CodeSentHandler.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.SmsApi;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.adapter.CoinIconAdapter;
import com.ixrenix.trade.wallet.request.WithdrawApi;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.wallet.model.SummaryHolder;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;

public class VtrCoinTiXianActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Sent as the type argument of requestWithdraw; as an int field it starts at 0.
	 */
	int selectedBankType;
	DrawerLayout drawerLayout;
	Context context;
	private TextView availableBalanceText;
	private TextView frozenBalanceText;
	private EditText addressInput;
	private EditText amountInput;
	private EditText fundPasswordInput;
	private EditText smsCodeInput;
	private EditText googleCodeInput;
	private ImageButton scanButton;
	private Button sendCodeButton;
	private Button submitButton;
	boolean isLoading = false;
	/**
	 * Countdown for the send-code button, built at the end of onCreate once that button exists.
	 */
	ButtonCountDownTimer countDownTimer;
	Intent intent;
	private ListView listView = null;
	CoinIconAdapter adapter = null;
	/**
	 * Starts at -1, which is outside any drawer row index.
	 */
	int selectedIndex = -1;
	/**
	 * Coin id from the launching intent's "id" extra, or 0 when the extra is absent.
	 */
	int coinId = 0;

	CoinItem coinModel;

	/**
	 * Passed to both WithdrawApi requests, so the coin-type and withdrawal replies arrive here.
	 */
	Handler handler = new VtrCoinTiXianHandler(this);

	/**
	 * Used only for the SMS send request.
	 */
	private Handler timeoutHandler = new CodeSentHandler(this);

	/**
	 * Accepts amounts from 0 up to the cached available balance inclusive: with 3.0 available, 2.5
	 * passes and 3.5 fails. Double.valueOf throws on text it cannot parse, so validateInput checks
	 * isNumeric first.
	 */
	private boolean isAffordable(String amount) {
		double amountValue = Double.valueOf(amount).doubleValue();
		return amountValue >= 0 && amountValue <= SummaryHolder.getInstance().getSummary().getAvailableBalance();
	}

	/**
	 * Checks run in order, and the first failure shows one toast and returns false. The address
	 * must be longer than 30 characters and differ from the user's own address. The amount must be
	 * non-empty, numeric and within the available balance, and the fund password non-empty. Last
	 * comes a 6-digit numeric code.
	 */
	private boolean validateInput(String address, String amount, String fundPassword, String googleCode, String smsCode) {
		boolean result = false;
		if (address.length() > 30 && !address.equals(SessionManager.getInstance().getUserInfo().getOwnAddress())) {
			if (amount.length() <= 0) {
				ToastUtil.showToast(this, context.getResources().getString(R.string.cashing_amount_empty_toast));
			} else if (CommonUtil.isNumeric(amount) == false) {
				ToastUtil.showToast(this, context.getResources().getString(R.string.bit_coin_amount_format_undefined));
			} else if (!isAffordable(amount)) {
				// An amount above the balance reuses the format message; there is no separate text
				// for it.
				ToastUtil.showToast(this, context.getResources().getString(R.string.bit_coin_amount_format_undefined));
			} else if (fundPassword.length() <= 0) {
				ToastUtil.showToast(this, context.getResources().getString(R.string.fund_password_empty_toast));
			} else {
				// Google binding takes precedence, so a user with both bindings is never asked for
				// the SMS code.
				if (SessionManager.getInstance().getUserInfo().getGoogleBindStatus() == 1) {
					if (googleCode.length() != 6 || CommonUtil.isNumeric(googleCode) == false) {
						ToastUtil.showToast(this, context.getResources().getString(R.string.google_auth_code_toast));
						return result;
					}
				} else if (SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 1
						&& (smsCode.length() != 6 || CommonUtil.isNumeric(smsCode) == false)) {
					ToastUtil.showToast(this, context.getResources().getString(R.string.sms_auth_code_toast));
					return result;
				}
				result = true;
			}
		} else {
			ToastUtil.showToast(this, context.getResources().getString(R.string.bit_coin_tixian_address_empty_toast));
		}
		return result;
	}

	/**
	 * Must run after context is set in onCreate, because it reads resources through it.
	 */
	private void initActionBar() {
		if(getIntent() != null){
			  coinId = getIntent().getIntExtra("id", 0);
		}
		setRightButtonVisible(true);
		setHeaderImage(context.getResources().getDrawable(R.drawable.ic_home_titleicon_light));
		setLeftButtonState(1);
		getActionBarView().findViewById(R.id.leftButton).setOnClickListener(new DrawerToggleListener(this));
		getActionBarView().findViewById(R.id.rightButton).setOnClickListener(new RecordsClickListener(this));
	}

	/**
	 * Wires the drawer coin list, the balance texts and the input fields. It hides the Google and
	 * SMS code rows when the matching binding status is 0. Finally it queues the coin-type request
	 * and shows the loading indicator.
	 */
	private void initViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.id);
		drawerLayout.closeDrawers();
		drawerLayout.setDrawerListener(new DrawerCallback(this));

		listView = (ListView) this.findViewById(R.id.listView);
		adapter = new CoinIconAdapter(this, CoinListStore.getInstance().getItems(), true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CoinSelectListener(this));
		this.findViewById(R.id.cancel).setOnClickListener(new DrawerCloseListener(this));
		availableBalanceText = (TextView) findViewById(R.id.available_blance);
		frozenBalanceText = (TextView) findViewById(R.id.frozen_blance);

		setTitle("");

		// Placeholder balance lines with an empty coin name and 0.0 printed to four decimals, kept
		// until refreshBalance runs.
		availableBalanceText.setText(Html.fromHtml(String.format("%s%s：<font color=#109c0b>%.4f</font>",
				context.getResources().getString(R.string.current_coin_available_balance), "", 0.0)));
		frozenBalanceText.setText(Html.fromHtml(String.format("%s%s：<font color=#fd2d21>%.4f</font>",
				context.getResources().getString(R.string.current_coin_frozen_balance), "", 0.0)));

		addressInput = (EditText) findViewById(R.id.address_input);
		amountInput = (EditText) findViewById(R.id.amount_input);
		fundPasswordInput = (EditText) findViewById(R.id.fund_password_input);
		smsCodeInput = (EditText) findViewById(R.id.sms_code_input);
		googleCodeInput = (EditText) findViewById(R.id.google_auth_code_input);

		addressInput.setInputType(InputType.TYPE_CLASS_TEXT);
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		fundPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		smsCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		googleCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

		addressInput.setHint(context.getResources().getString(R.string.bit_coin_address_hint));
		amountInput.setHint(context.getResources().getString(R.string.cashing_amount_hint));
		fundPasswordInput.setHint(context.getResources().getString(R.string.pay_password_hint));
		smsCodeInput.setHint(context.getResources().getString(R.string.authcode_input_hint));
		googleCodeInput.setHint(context.getResources().getString(R.string.google_auth_code_hint));

		scanButton = (ImageButton) findViewById(R.id.scan_button);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		submitButton = (Button) findViewById(R.id.submit_button);

		scanButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		View googleAuthCodeLayout = findViewById(R.id.google_auth_code_layout);
		if (SessionManager.getInstance().getUserInfo().getGoogleBindStatus() == 0) {
			googleAuthCodeLayout.setVisibility(View.GONE);
		}
		View smsAuthCodeLayout = findViewById(R.id.sms_auth_code_layout);
		if (SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 0) {
			smsAuthCodeLayout.setVisibility(View.GONE);
		}
		addToQueue(WithdrawApi.getInstance().requestVirtualCoinTypes(handler));
		showLoading(context.getResources().getString(R.string.loading));
	}

	/**
	 * Needs coinModel set beforehand. Puts the coin name in the title, passes both cached balances
	 * through CommonUtil.floorToFourDecimals and prints them with %.4f.
	 */
	final void refreshBalance() {
		setTitle(coinModel.getName() + " " + context.getResources().getString(R.string.wallet_main_bit_coin_withdraw));
		AssetSummary balance = SummaryHolder.getInstance().getSummary();
		availableBalanceText.setText(Html.fromHtml(String.format("%s%s：<font color=#109c0b>%.4f</font>",
				context.getResources().getString(R.string.current_coin_available_balance), coinModel.getName(), CommonUtil.floorToFourDecimals(balance.getAvailableBalance()))));
		frozenBalanceText.setText(Html.fromHtml(String.format("%s%s：<font color=#fd2d21>%.4f</font>",
				context.getResources().getString(R.string.current_coin_frozen_balance), coinModel.getName(), CommonUtil.floorToFourDecimals(balance.getFrozenBalance()))));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
		// -1 is Activity.RESULT_OK. The scan text arrives in the "result" extra and replaces the
		// address field, and the request code is not checked.
		switch (resultCode) {
			case -1: {
				Bundle bundle = resultIntent.getExtras();
				String result = bundle.getString("result");
				addressInput.setText(result);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.scan_button: {
				Intent intent = new Intent(this, MipcaCaptureActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Request code 1; the scanner's result comes back through onActivityResult.
				startActivityForResult(intent, 1);
				break;
			}
			case R.id.send_code: {
				// The send reply goes to CodeSentHandler through timeoutHandler, not to the main
				// handler.
				addToQueue(SmsApi.sendAuthCode(1, timeoutHandler));
				break;
			}
			case R.id.submit_button: {
				String address = addressInput.getText().toString();
				String amount = amountInput.getText().toString();
				String fundPassword = fundPasswordInput.getText().toString();
				// Codes stay empty unless the matching binding is on, the same condition
				// validateInput uses.
				String googleCode = "";
				String smsCode = "";

				if (SessionManager.getInstance().getUserInfo().getGoogleBindStatus() == 1) {
					googleCode = googleCodeInput.getText().toString();
				}

				findViewById(R.id.sms_auth_code_layout);
				if (SessionManager.getInstance().getUserInfo().getPhoneBindStatus() == 1) {
					smsCode = smsCodeInput.getText().toString();
				}

				if (validateInput(address, amount, fundPassword, googleCode, smsCode)) {
					// The amount is parsed again here; validateInput has already confirmed it is
					// numeric and affordable.
					addToQueue(WithdrawApi.getInstance().requestWithdraw(address, Double.valueOf(amount).doubleValue(), fundPassword, googleCode, smsCode,selectedBankType, handler));
					showLoadToast(context.getResources().getString(R.string.load_toast));
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vtr_coin_tixian);
		context = this;
		initRequestQueue(true);
		// Cleared before initViews builds the adapter from the store.
		CoinListStore.getInstance().clear();
		initActionBar();

		initViews();
		// Created last because sendCodeButton is only assigned in initViews; 1000*60*2 gives
		// 120000 ms with 1000 ms ticks.
		countDownTimer = new ButtonCountDownTimer(this, 1000 * 60 * 2, 1000, sendCodeButton);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
