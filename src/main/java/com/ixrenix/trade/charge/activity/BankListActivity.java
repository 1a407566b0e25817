/*
 * Shows a list of bank entries fetched by a signed Volley GET to getBankList, with BankListHandler
 * receiving the posted results. The banks list is the same instance given to BankListAdapter.
 * Adding goes through BankListAddClickListener and item taps through BankItemClickListener. On
 * return with request code 1001 and RESULT_OK the list is cleared and fetched again.
 */
package com.ixrenix.trade.charge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.charge.adapter.BankListAdapter;
import com.ixrenix.trade.charge.model.BankListModel;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class BankListActivity extends BaseActivity {

    private ListView listView;

    /**
     * Set in onCreate before initViews, because the adapter is built with it.
     */
    Context context;

    /**
     * Shared with bankAdapter. Clearing it in onActivityResult empties what the adapter holds.
     */
    List<BankListModel> banks;

    BankListAdapter bankAdapter;

    private SortedMap<String, String> params;

    private String url;

    private JsonRequest<JSONObject> request;

    Intent intent = null;

    Handler handler = new BankListHandler(this);

    private void initViews() {

        listView = (ListView) findViewById(R.id.lv_bank_list);
        setTitle(getResources().getString(R.string.settings_bank));
        banks = new ArrayList<BankListModel>();
        bankAdapter = new BankListAdapter(context, banks);

        listView.setAdapter(bankAdapter);

        findViewById(R.id.tv_add).setOnClickListener(new BankListAddClickListener(this));
    }

    /**
     * The request is queued before the loading dialog is shown. Item clicks are wired here rather
     * than in initViews.
     */
    private void initData() {
        initRequestQueue(true);
        addToQueue(requestBankList());
        showLoading("");

        listView.setOnItemClickListener(new BankItemClickListener(this));
    }


    /**
     * Builds a GET (method 0) with sign, accessKey and created as query parameters. It overwrites
     * the params, url and request fields on each call.
     */
    public JsonRequest<JSONObject> requestBankList() {
        params = new TreeMap<String, String>();
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/getBankList.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(0, url, new BankListResponseListener(this), new BankListErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1001 with RESULT_OK triggers a refetch. Clearing first makes the list
        // start empty again before the new response.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            banks.clear();
            addToQueue(requestBankList());

        }
        // The base class still receives every result after the check above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        context = BankListActivity.this;
        initViews();
        initData();
    }
}
