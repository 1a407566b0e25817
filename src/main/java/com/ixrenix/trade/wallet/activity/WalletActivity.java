/*
 * Wallet home screen showing total, available and reward balances, with icons and status texts
 * chosen by the server currency type. Taps on its sections open the balance, property, bank,
 * recharge, cashing, charge-coin and virtual withdrawal screens. onCreate injects the annotated
 * views and creates the loading dialog and request queue. initViews then shows zeroed balances and
 * queues fetchWallet, whose listeners report to WalletHandler.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class WalletActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate and not cleared here, so it refers to the most recently created wallet
	 * screen.
	 */
	public static WalletActivity instance;

	/**
	 * Intent extra key under which bankId is passed to BankActivity.
	 */
	public static String isBindBankKey = "IS_BIND_BANK";
	private String url;
	private com.android.volley.toolbox.JsonRequest<JSONObject> request;

	private Intent intent;

	@ViewInject(R.id.balance_layout)
	LinearLayout balanceLayout;
	@ViewInject(R.id.property_layout)
	LinearLayout propertyLayout;
	@ViewInject(R.id.bank_layout)
	LinearLayout bankLayout;
	@ViewInject(R.id.recharge_layout)
	RelativeLayout rechargeLayout;
	@ViewInject(R.id.cashing_layout)
	RelativeLayout cashingLayout;
	@ViewInject(R.id.cashing_layout1)
	RelativeLayout chargeCoinLayout;
	@ViewInject(R.id.vtrcashing_layout)
	RelativeLayout vtrCoinLayout;
	@ViewInject(R.id.coin_layout)
	RelativeLayout coinLayout;

	@ViewInject(R.id.total_balance)
	TextView totalBalanceText;
	@ViewInject(R.id.available_blance_text)
	TextView availableBalanceText;
	@ViewInject(R.id.reward_text)
	TextView rewardText;
	@ViewInject(R.id.balance_status_text)
	TextView statusText;
	@ViewInject(R.id.status_detail_text)
	TextView statusDetailText;
	@ViewInject(R.id.avatar_image)
	ImageView avatarImage;

	/**
	 * balance is passed to BalanceActivity and bankId to BankActivity; bankId starts at 0.
	 */
	double balance;
	int bankId = 0;
	Context context;

	/**
	 * Total and available balances get the currency symbol and two decimals. The reward is cast to
	 * int, dropping any fraction, so 12.9 shows as 12. Currency type 0 picks the default status
	 * texts, and any other value picks the dollar ones.
	 */
	final void updateBalances(double totalBlance, double availableBalance, double rewardBalance) {
		totalBalanceText.setText(CommonUtil.getCurrencySymbol() + String.format("%.2f", totalBlance));
		availableBalanceText.setText(CommonUtil.getCurrencySymbol() + String.format("%.2f", availableBalance));
		rewardText.setText(getResources().getString(R.string.wallet_main_property_text) + " " + String.format("%d", (int) rewardBalance) + " "
				+ context.getResources().getString(R.string.deppart_may));
		if (ServerConfig.getInstance().getCurrencyType() == 0) {
			statusText.setText(context.getResources().getString(R.string.total_blance_status_text));
			statusDetailText.setText(context.getResources().getString(R.string.total_blance_status_detail_text));
		} else {
			statusText.setText(context.getResources().getString(R.string.total_blance_status_text_dollar));
			statusDetailText.setText(context.getResources().getString(R.string.total_blance_status_detail_text_dollar));
		}
	}

	LoadingDialog loadingDialog;

	/**
	 * Needs the injected views and loadingDialog from onCreate. The currency type picks the icon
	 * set.
	 */
	private void initViews() {
		balanceLayout.setOnClickListener(this);
		propertyLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);

		rechargeLayout.setOnClickListener(this);
		cashingLayout.setOnClickListener(this);
		chargeCoinLayout.setOnClickListener(this);
		vtrCoinLayout.setOnClickListener(this);
		coinLayout.setOnClickListener(this);
		if (ServerConfig.getInstance().getCurrencyType() == 0) {
			avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_wallet_fundicon));
			statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wallet_circleofred), null, null, null);
			statusDetailText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wallet_loadingicon), null, null, null);
		} else {
			avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_wallet_fundicon_doller));
			statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wallet_circleofred_doller), null, null, null);
			statusDetailText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wallet_loadingicon_dollar), null, null, null);
		}
		// Zeros stay on screen until the wallet reply arrives.
		updateBalances(0d, 0d, 0d);
		loadingDialog.show();
		addToQueue(fetchWallet(SessionManager.getInstance().getToken(), handler));

	}

	private SortedMap<String, String> requestParams;

	/**
	 * Builds a new TreeMap, so parameters are kept in key order. sign is computed while the map is
	 * still empty, then accessKey and created are added, and the three values form the URL query
	 * string. The request is sent as a POST (Volley method 1) whose replies go to
	 * WalletBalanceListener and WalletErrorListener.
	 */
	public com.android.volley.toolbox.JsonRequest<JSONObject> fetchWallet(String sessionId, Handler handler) {
		requestParams = new TreeMap<String, String>();
		requestParams.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), requestParams, "MD5"));
		requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
		requestParams.put("created", CommonUtil.currentTimestamp());
		url = ServerConfig.getInstance().getUrl(String.format("/app/v1/wallet_capital.html?%s", CommonUtil.buildQueryString(requestParams)));

		request = new com.android.volley.toolbox.JsonObjectRequest(1, url, new WalletBalanceListener(this, handler), new WalletErrorListener(
				this, handler));

		// The shared retry policy is set here; the caller queues the request.
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}

	/**
	 * Field initializers run at construction, before onCreate, so initViews can already pass this
	 * handler.
	 */
	private Handler handler = new WalletHandler(this);

	@Override
	public void onClick(View view) {
		// Each tap stores a new intent in the intent field; the balance and bank screens also
		// receive the cached balance and bankId.
		switch (view.getId()) {
			case R.id.balance_layout: {
				intent = new Intent(this, BalanceActivity.class);
				intent.putExtra("balance", balance);
				startActivity(intent);
				break;
			}
			case R.id.property_layout: {
				intent = new Intent(this, PropertyActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.bank_layout: {
				intent = new Intent(context, BankActivity.class);
				intent.putExtra(isBindBankKey, bankId);
				startActivity(intent);
				break;
			}
			case R.id.recharge_layout: {
				intent = new Intent(this, RechargeActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.cashing_layout: {
				intent = new Intent(this, CashingActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.cashing_layout1: {
				intent = new Intent(this, ChargeCoinActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.vtrcashing_layout: {
				intent = new Intent(context, VtrCoinTiXianActivity.class);
				startActivity(intent);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		context = this;
		instance = this;
		// Must come before initViews, which uses the injected views.
		ViewUtils.inject(this);
		// Created before initViews, which shows it.
		loadingDialog = new LoadingDialog(this,R.style.LoadingDialog);
		// The queue must exist before initViews calls addToQueue.
		initRequestQueue(true);
		setTitle((String) getResources().getText(R.string.wallet_main_title));
		initViews();
	}
}
