/*
 * Shows the user's assets: a header with total and frozen amounts plus top-up and withdraw
 * buttons, above a pull-to-refresh list of coin assets drawn from the OrderStore singleton.
 * onCreate builds the views, shows a loading dialog and queues the request from loadWalletDetails.
 * That method signs the parameters, builds the URL and returns a Volley request whose response and
 * error listeners receive this activity and the given handler, which onCreate passes from its own
 * field.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.wallet.adapter.CoinAssetAdapter;
import com.ixrenix.trade.wallet.model.OrderStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class PropertyActivity extends BaseActivity {

    com.android.volley.RequestQueue requestQueue;

    PullToRefreshListView listView;

    CoinAssetAdapter adapter;
    LoadingDialog loadingDialog;
    /**
     * Built during field initialization with this activity, before onCreate runs.
     */
    Handler handler = new PropertyHandler(this);
    Context context;

    TextView totalAmount;
    TextView frozenAmount;
    private TextView balanceModeText;
    Intent intent = null;
    private TextView topUpButton;

    private TextView withdrawButton;
    private SortedMap<String, String> params;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the request is queued at the end of onCreate.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        loadingDialog = new LoadingDialog(this, R.style.Dialog_Fullscreen);
        setContentView(R.layout.activity_property);
        super.setTitle(getResources().getString(R.string.my_assets));
        context = this;

        listView = (PullToRefreshListView) findViewById(R.id.lv_asset);
        // Only pulling from the top is enabled, so only the start labels are set.
        listView.setMode(Mode.PULL_FROM_START);
        listView.getLoadingLayoutProxy(true, false).setPullLabel(context.getResources().getString(R.string.pulltorefresh_pull_label));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(context.getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(context.getResources().getString(R.string.pulltorefresh_loading_label));
        View headerView = LayoutInflater.from(this).inflate(R.layout.lv_coin_asset_header, null);
        totalAmount = (TextView) headerView.findViewById(R.id.pcn_cash);
        frozenAmount = (TextView) headerView.findViewById(R.id.pcn_amount_freeaze);
        balanceModeText = (TextView) headerView.findViewById(R.id.tv_description);
        topUpButton = (TextView) headerView.findViewById(R.id.tv_top_up);
        withdrawButton = (TextView) headerView.findViewById(R.id.tv_withdraw);

        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
        topUpButton
                .setOnClickListener(new RechargeClickListener(this));
        withdrawButton
                .setOnClickListener(new CashingClickListener(this));

        listView.setOnRefreshListener(new PropertyRefreshListener(this));
        // Both amounts show 0.00 until wallet details arrive.
        totalAmount.setText(getResources().getString(R.string.frozen_amount) + String.format("%.2f", 0d));
        frozenAmount.setText(getResources().getString(R.string.frozen) + String.format("%.2f", 0d));
        // Currency type 0 picks the property title; any other value picks the wallet title.
        if (ServerConfig.getInstance().getCurrencyType() == 0) {
            balanceModeText.setText(context.getResources().getString(R.string.title_property));
        } else {
            balanceModeText.setText(context.getResources().getString(R.string.cashing_title_wallet));
        }
        listView.setOnItemClickListener(new PropertyItemClickListener(this));
        // The adapter reads OrderStore's order list, so rows appear once the store holds orders.
        adapter = new CoinAssetAdapter(this, OrderStore.getInstance().getOrders());
        listView.setAdapter(adapter);

        loadingDialog.show();
        requestQueue.add(this.loadWalletDetails(handler));
    }

    public com.android.volley.toolbox.JsonRequest<JSONObject> loadWalletDetails(Handler handler) {
        // A fresh map per call, so each request is signed without leftover keys from an earlier
        // one.
        params = new TreeMap<String, String>();

        // the signature is taken over the still empty parameter map
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        // The TreeMap orders the query as accessKey, created, sign.
        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/wallet_details.html?%s",
                CommonUtil.buildQueryString(params)));

        // Method code 1 is Volley's POST, though the parameters travel only in the URL.
        request = new com.android.volley.toolbox.JsonObjectRequest(1, url,
                new PropertyResponseListener(this, handler),
                new PropertyErrorListener(this, handler)
        );
        // Applies the shared retry policy before the caller queues the request.
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }
}
