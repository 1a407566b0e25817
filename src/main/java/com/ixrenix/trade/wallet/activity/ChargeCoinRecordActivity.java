/*
 * Loads one coin's charge records from the server page by page and shows them in a pull-to-refresh
 * list. onCreate sets the layout and the context, then calls initViews, which reads the coin id
 * from the intent, wires the list to an adapter over the records list, shows a loading dialog and
 * queues the request for page 1. fetchRecords builds a sorted, signed parameter map, turns it into
 * the request URL and wraps it in a Volley request whose response and error listeners receive this
 * activity. Each call overwrites the params, url and request fields.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.wallet.adapter.ChargeCoinAdapter;
import com.ixrenix.trade.wallet.model.ChargeCoinModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ChargeCoinRecordActivity extends BaseActivity {

    Context context;
    /**
     * Starts at 1; fetchRecords takes its page as a parameter of the same name, so this field is
     * not read there.
     */
    int currentPage = 1;

    PullToRefreshListView listView;

    ChargeCoinAdapter adapter;
    /**
     * Starts empty; initViews builds the adapter over this list.
     */
    List<ChargeCoinModel> records;
    View emptyLayout;
    /**
     * Stays 0 when the starting intent carries no coin id extra.
     */
    private int coinId = 0;
    LoadingDialog loadingDialog;
    private SortedMap<String, String> params;
    private String url;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;
    public com.android.volley.RequestQueue requestQueue;

    /**
     * Built during field initialization with this activity, before onCreate runs.
     */
    Handler handler = new ChargeRecordHandler(this);

    private void initViews() {
        // The queue is created first because the end of this method adds the first request to it.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        if (getIntent() != null) {
            coinId = getIntent().getIntExtra(ChargeCoinActivity.coinIdExtra, 0);
        }

        // Relies on context, which onCreate assigns before calling this method.
        super.setTitle(context.getResources().getString(R.string.header_title_histroy_charge_record));
        listView = (PullToRefreshListView) findViewById(R.id.lv_charge_coin_record);
        emptyLayout = (LinearLayout) findViewById(R.id.rl_error_item);
        loadingDialog = new LoadingDialog(context, R.style.Dialog_Fullscreen);
        records = new ArrayList<ChargeCoinModel>();
        adapter = new ChargeCoinAdapter(context, records);
        listView.setAdapter(adapter);


        // BOTH enables pulling from the top and from the bottom; proxy (false, true) sets the
        // bottom labels and (true, false) the top ones.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(context.getResources().getString(R.string.pull_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getResources().getString(R.string.loading_label));
        listView.getLoadingLayoutProxy(true, false).setPullLabel(context.getResources().getString(R.string.pulltorefresh_pull_label));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(context.getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(context.getResources().getString(R.string.pulltorefresh_loading_label));

        listView.setOnRefreshListener(new ChargeRecordRefreshListener(this));
        loadingDialog.show();
        // The first load always asks for page 1, whatever the currentPage field holds.
        requestQueue.add(this.fetchRecords(1));
    }


    public com.android.volley.toolbox.JsonRequest<JSONObject> fetchRecords(int currentPage) {
        params = new TreeMap<String, String>();
        // A TreeMap keeps its keys sorted, so both the signing input and the query string list
        // parameters in alphabetical order.
        params.put("currentPage", CommonUtil.intToString(currentPage));
        params.put("symbol", CommonUtil.intToString(coinId));
        // the signature is taken before accessKey and created are added
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        // The query lists all five parameters by key: accessKey, created, currentPage, sign,
        // symbol.
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/rechargeBtc.html?%s",
                CommonUtil.buildQueryString(params)));

        // Method code 1 is Volley's POST, yet every parameter travels in the URL query and no body
        // object is passed.
        request = new com.android.volley.toolbox.JsonObjectRequest(1, url,
                new ChargeRecordResponseListener(this),
                new ChargeRecordErrorListener(this)
        );
        // Applies the shared retry policy before the caller queues the request.
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_coin_record);
        context = this;
        initViews();
    }
}
