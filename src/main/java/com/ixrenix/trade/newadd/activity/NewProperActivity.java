/*
 * Lists wallet accounts and links to three related screens. initViews binds an adapter over
 * OrderStore's orders and sizes the ListView by its content. initData then creates the request
 * queue, queues a signed wallet_details POST and shows a loading indicator, and the success and
 * error listeners receive this activity and its handler. The activity, bank and address rows each
 * start their own screen from onClick.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.charge.activity.BankListActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.adapter.WalletAccountAdapter;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ListViewUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.wallet.model.OrderStore;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class NewProperActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout llActivity;
	private LinearLayout llBank;
	private LinearLayout llAddress;

	ListView listView;
	WalletAccountAdapter adapter;

	Context context;

	private Intent intent;
	/**
	 * Passed to both wallet-details listeners through requestWalletDetails.
	 */
	private Handler handler = new NewProperHandler(this);

	/** parameters of the signed request */
	private SortedMap<String, String> params;

	private void initViews() {
		llActivity = (LinearLayout) findViewById(R.id.ll_activity);
		listView = (ListView) findViewById(R.id.listview);
		llBank = (LinearLayout) findViewById(R.id.ll_bank);
		llAddress = (LinearLayout) findViewById(R.id.ll_address);

		llActivity.setOnClickListener(this);
		llBank.setOnClickListener(this);
		llAddress.setOnClickListener(this);

		setTitle(getResources().getString(
				R.string.wallet_list_action_bar_title));

		adapter = new WalletAccountAdapter(context, OrderStore.getInstance().getOrders());
		listView.setAdapter(adapter);
		// Runs after setAdapter, because the height is derived from the list's adapter content.
		ListViewUtil.setListViewHeightByContent(listView);
	}

	private void initData() {
		initRequestQueue(true);
		addToQueue(requestWalletDetails(handler));
		showLoading("");
	}

	/**
	 * Signs an empty map before sign, accessKey and created are added, the same scheme
	 * LeverReturnActivity uses for this endpoint; every parameter goes in the query string of the
	 * POST.
	 */
	public JsonRequest<JSONObject> requestWalletDetails(Handler handler) {
		params = new TreeMap<String, String>();
		String sign = SignUtils.sign(SessionManager.getInstance()
				.getAccessKey(), SessionManager.getInstance().getSecretKey(),
				params, "MD5");
		params.put("sign", sign);
		params.put("accessKey", SessionManager.getInstance().getAccessKey());
		params.put("created", CommonUtil.currentTimestamp());
		String url = ServerConfig.getInstance().getUrl(
				String.format("/app/v1/wallet_details.html?%s",
						CommonUtil.buildQueryString(params)));
		JsonRequest<JSONObject> request = new JsonObjectRequest(
				Request.Method.POST, url, new NewProperSuccessListener(this,
						handler), new NewProperErrorListener(this, handler));
		RequestErrorHandler.applyRetryPolicy(request);
		return request;

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_activity:
			intent = new Intent(context, HuoDongActivity.class);
			break;
		case R.id.ll_bank:
			intent = new Intent(context, BankListActivity.class);
			break;
		case R.id.ll_address:
			intent = new Intent(context, WalletAddressActivity.class);
			break;
		}
		// One startActivity call follows the switch, and each of the three listened rows sets
		// intent before it.
		startActivity(intent);
	}	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_proper);
		context = this;

		// initViews sets up the adapter before initData starts the wallet request.
		initViews();
		initData();
	}
}
