/*
 * Lets a user start a recharge. Two tabs pick the recharge type, 0 or 1. Each tab click, like the
 * first load, sends a signed GET to rechargeIndex, and its listener receives the options. The bank
 * label opens ChoiceBankActivity with the cached bankInfos list, and the choice comes back through
 * onActivityResult as a name and an id. Submit checks the amount and the label, matches the label
 * against bankInfos to find the bank id, and sends a signed POST to accountRecharge. Both request
 * builders overwrite the shared params, url and request fields and read rechargeType, so that
 * field must be set before requestRechargeIndex is called.
 */
package com.ixrenix.trade.wallet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.model.BankInfosModel;
import com.ixrenix.trade.wallet.model.BankMessageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class RechargeActivity extends Activity implements View.OnClickListener {
	public static RechargeActivity instance = null;

	Context context;
	private com.android.volley.RequestQueue requestQueue;
	private com.android.volley.toolbox.JsonRequest<JSONObject> request;
	LoadingDialog loadingDialog;

	/**
	 * Request code shared by the startActivityForResult call in onClick and the check in
	 * onActivityResult; if they differ, the chosen bank is dropped.
	 */
	public static int bankRequestCode = 100;

	private SortedMap<String, String> params;
	private String url;
	TextView submitView;
	TextView hintView;
	private EditText amountInput;
	private LinearLayout recordLayout;
	private LinearLayout tabContainer;
	private LinearLayout bankLayout;
	private LinearLayout backLayout;
	private TextView tabFirst;
	private TextView tabSecond;
	TextView bankNameView;
	private TextView tipView;
	private TextView descView;
	RelativeLayout bankRowLayout;

	int rechargeType;

	/**
	 * Appended after a dot to the whole-number amount on submit; with the default 0, an input of
	 * 150 is sent as "150.0".
	 */
	int decimalPart = 0;
	boolean loaded = false;

	private String tempAmount = "";
	private String tempBankId = "";

	/**
	 * Extra keys and type values that RemittanceActivity and SubmitRemittanceActivity read, so
	 * they must stay in step with the rechargeType values used here.
	 */
	public static String cardTypeKey = "CARD_TYPE";
	public static String cardMsgKey = "CARD_MSG";
	public static int TYPE_FIRST = 0;
	public static int TYPE_SECOND = 1;

	Handler handler = new RechargeHandler(this);

	private void initViews() {
		tabFirst = (TextView) findViewById(R.id.tab_first);
		tabSecond = (TextView) findViewById(R.id.tab_second);
		submitView = (TextView) findViewById(R.id.btn_submit);
		hintView = (TextView) findViewById(R.id.submit_result_hint);
		bankLayout = (LinearLayout) findViewById(R.id.bank_layout);
		typeLayout = (LinearLayout) findViewById(R.id.ll_choice_type);
		recordLayout = (LinearLayout) findViewById(R.id.record);
		backLayout = (LinearLayout) findViewById(R.id.nav_up_btn_layout);
		tabContainer = (LinearLayout) findViewById(R.id.ll_tab);

		typeLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		recordLayout.setOnClickListener(this);

		amountInput = (EditText) findViewById(R.id.amount);
		// Digits only, so the typed text is the integer part and the fraction always comes from
		// decimalPart.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		bankNameView = (TextView) findViewById(R.id.choice_bank_name);
		tipView = (TextView) findViewById(R.id.recharge_tip);
		descView = (TextView) findViewById(R.id.how_to_recharge_detail);
		bankRowLayout = (RelativeLayout) findViewById(R.id.ll_name);

		tabFirst.setOnClickListener(this);
		bankNameView.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		bankRowLayout.setOnClickListener(this);
		submitView.setOnClickListener(this);

		// Starts as an empty list, so the submit loop and the chooser get a list rather than null
		// before any response arrives.
		bankInfos = new ArrayList<BankInfosModel>();

		String description = getResources().getString(
				R.string.recharge_description_first);
		descView.setText(description);

		tabFirst.setSelected(true);

		// Matches the preselected first tab (TYPE_FIRST); requestRechargeIndex reads this field,
		// so it is set before the request is built.
		rechargeType = 0;
		requestQueue.add(requestRechargeIndex());
		loadingDialog.show();

	}

	private void bindListeners() {
		bankLayout.setOnClickListener(new RechargeHideKeyboardListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ucenter_recharge);
		this.instance = this;
		context = this;

		loadingDialog = new LoadingDialog(context,
				R.style.dialog_loading);
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);

		// Order matters: initViews queues the first request and shows the dialog, so both objects
		// are created above it, and bindListeners needs bankLayout, which initViews looks up.
		initViews();
		bindListeners();
	}

	public com.android.volley.toolbox.JsonRequest<JSONObject> requestRechargeIndex() {
		params = new TreeMap<>();
		params.put("type", CommonUtil.asString("" + rechargeType));
		// The signature is computed over the sorted map while type is its only entry; accessKey
		// and created are added afterwards, so they are not among the signed entries, though the
		// query string carries all four.
		params.put(
				"sign",
				SignUtils.sign(SessionManager.getInstance().getAccessKey(),
						SessionManager.getInstance().getSecretKey(), params, "MD5"));
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());

		url = ServerConfig
				.getInstance()
				.getUrl(
						String.format(
								"/app/v1/rechargeIndex.html?%s",
								CommonUtil.buildQueryString(params)));

		// method 0: GET
		request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new RechargeBankInfosListener(this), new RechargeBankInfosErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}

	public com.android.volley.toolbox.JsonRequest<JSONObject> requestAccountRecharge(String money, String sbank) {

		params = new TreeMap<>();
		// money arrives as the composed text such as "150.0" and sbank as the bank id text; only
		// these two entries are in the map when it is signed.
		params.put("money", CommonUtil.asString("" + money));
		params.put("sbank", CommonUtil.asString("" + sbank));
		params.put(
				"sign",
				SignUtils.sign(SessionManager.getInstance().getAccessKey(),
						SessionManager.getInstance().getSecretKey(), params, "MD5"));
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		url = ServerConfig
				.getInstance()
				.getUrl(
						String.format(
								"/app/v1/accountRecharge.html?%s",
								CommonUtil.buildQueryString(params)));

		// method 1: POST
		request = new com.android.volley.toolbox.JsonObjectRequest(1, url,
				new RemittanceMessageListener(this), new RechargeRemittanceErrorListener(this));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on the bank chooser's code with RESULT_OK and non-null data; a cancelled
		// chooser leaves the previous bankName, bankId and label unchanged.
		if (requestCode == bankRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					bankName = data.getStringExtra("bankname");
					bankId = data.getStringExtra("bankid");
					bankNameView.setText(bankName);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	LinearLayout typeLayout;
	Intent intent;

	String bankId;
	private String bankName;

	Bundle bundle;

	private String amount;
	List<BankInfosModel> bankInfos;
	BankMessageModel bankMessage;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Switching tabs resets the label to its default text and reloads options for the new
		// type; a bankId from an earlier choice is kept.
		case R.id.tab_first:
			tabFirst.setSelected(true);
			tabSecond.setSelected(false);
			tipView.setText(getResources().getString(R.string.recharge_tip_0));
			bankNameView.setText(getResources().getString(R.string.bank_name));
			rechargeType = TYPE_FIRST;
			requestQueue.add(requestRechargeIndex());
			loadingDialog.show();
			String description = getResources().getString(
					R.string.recharge_description_first);
			descView.setText(description);
			break;

		case R.id.tab_second:
			tabFirst.setSelected(false);
			tabSecond.setSelected(true);
			tipView.setText(getResources().getString(R.string.set_alipay_tip));
			bankNameView.setText(getResources().getString(R.string.set_alpay));
			rechargeType = TYPE_SECOND;
			requestQueue.add(requestRechargeIndex());
			loadingDialog.show();
			String detail = getResources().getString(
					R.string.recharge_description_second);
			descView.setText(detail);
			break;

		case R.id.record:
			intent = new Intent(context, RechargeRecordActivity.class);
			startActivity(intent);
			break;

		case R.id.choice_bank_name:
			intent = new Intent(context, ChoiceBankActivity.class);
			bundle = new Bundle();
			// bankInfos is an ArrayList, so the cast to Serializable holds; the current bankId
			// goes along under the same "bankid" key that the result uses.
			bundle.putSerializable("data", (Serializable) bankInfos);
			intent.putExtras(bundle);
			intent.putExtra("bankid", bankId);
			startActivityForResult(intent, bankRequestCode);
			break;

		case R.id.btn_submit:
			amount = amountInput.getText().toString();
			bankName = bankNameView.getText().toString();
			// Built before validation; for input "150" and decimalPart 0 it is "150.0".
			String totalAmount = amount + "." + decimalPart;
			if ("".equals(amount) || amount == null) {
				ToastUtil.showToast(context, getResources().getString(R.string.msg_enterwithdrawamount));
			} else if ("".equals(bankName) || bankName == null) {
				ToastUtil.showToast(context, getResources().getString(R.string.msg_pleasesetbank));
			} else {
				// Checks every entry and keeps the id of the last one whose name equals the label
				// text; with no match, bankId keeps whatever the chooser or an earlier submit set.
				for (int i = 0; i < bankInfos.size(); i++) {
					if (bankInfos.get(i).getBankName()
							.equals(bankName)) {
						bankId = ""
								+ bankInfos.get(i).getId();
					}
				}
				// bankId stays null only when no chooser result arrived and no entry matched the
				// label; the user is then asked to pick a bank.
				if (bankId == null) {
					ToastUtil.showToast(context, getResources().getString(R.string.msg_pleasesetbank));
				} else {
					requestQueue.add(requestAccountRecharge(
							totalAmount, bankId));
					loadingDialog.show();
				}
			}
			break;

		case R.id.nav_up_btn_layout:
			finish();
			break;
		default:
			break;
		}
	}
}
