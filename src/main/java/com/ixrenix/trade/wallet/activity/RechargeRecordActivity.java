/*
 * Shows the user's recharge history in a pull-to-refresh list that can be pulled from both ends.
 * onCreate builds the loading dialog and the request queue before initViews, which shows the
 * dialog and queues a signed request for page 1. initViews then binds an adapter to the records
 * list and attaches scroll and refresh listeners, each built with this activity.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.wallet.adapter.RechargeRecordAdapter;
import com.ixrenix.trade.wallet.model.RechargeRecordModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class RechargeRecordActivity extends BaseActivity {

	com.android.volley.RequestQueue requestQueue;
	private com.android.volley.toolbox.JsonRequest<JSONObject> request;
	LoadingDialog loadingDialog;

	private SortedMap<String, String> params;
	private String url;

	PullToRefreshListView listView;
	RechargeRecordAdapter adapter;

	Context context;

	List<RechargeRecordModel> records;
	View emptyView;

	/**
	 * First page asked for on open; requestRecords takes the page as an argument rather than
	 * reading this field.
	 */
	int currentPage = 1;
	boolean loading = false;

	Handler handler = new RechargeRecordHandler(this);

	private Handler refreshHandler = new RechargeRecordRefreshHandler(this);

	private void initViews() {
		emptyView = (View) findViewById(R.id.empty_rechargerecord);
		// Hidden while the first page is loading.
		emptyView.setVisibility(View.INVISIBLE);
		listView = (PullToRefreshListView) findViewById(R.id.lv_rechargerecord);
		setTitle(context.getResources().getString(R.string.title_rechargerecord));

		records = new ArrayList<>();

		// Needs loadingDialog and requestQueue, which onCreate builds before it calls initViews.
		loadingDialog.show();
		requestQueue.add(requestRecords(currentPage));

		listView.setMode(PullToRefreshBase.Mode.BOTH);

		// With the library's proxy flags, (false, true) sets the labels for pulling at the list's
		// end and (true, false) sets those for pulling at its start.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				context.getResources().getString(R.string.pull_to_load));

		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				context.getResources().getString(R.string.release_to_load));

		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				context.getResources().getString(R.string.loading));

		listView.getLoadingLayoutProxy(true, false).setPullLabel(
				context.getResources().getString(R.string.pull_to_refresh));

		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
				context.getResources().getString(R.string.release_to_load));

		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				context.getResources().getString(R.string.refresh_loading));

		// The adapter gets this same records list object, so whatever is added to records is what
		// the list shows.
		adapter = new RechargeRecordAdapter(context, records);

		listView.setAdapter(adapter);

		listView.setOnLastItemVisibleListener(new RechargeRecordNoopRefreshListener(this));

		listView.setOnRefreshListener(new RechargeRecordPullListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ucenter_rechargerecord);
		context = this;

		loadingDialog = new LoadingDialog(context,
				R.style.dialog_loading);
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);

		initViews();
	}

	/**
	 * The parameter shadows the currentPage field, so the caller chooses the page.
	 */
	public com.android.volley.toolbox.JsonRequest<JSONObject> requestRecords(
			int currentPage) {
		params = new TreeMap<>();
		// Only currentPage is in the map when it is signed; accessKey and created are added to the
		// query string after signing.
		params.put("currentPage", CommonUtil.intToString(currentPage));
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
								"/app/v1/rechargeHistory.html?%s",
								CommonUtil.buildQueryString(params)));

		// method 1: POST
		request = new com.android.volley.toolbox.JsonObjectRequest(1, url,
				new RechargeRecordListListener(this), new RechargeRecordErrorListener(this));

		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}
}
