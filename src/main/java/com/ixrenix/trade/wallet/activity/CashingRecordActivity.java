/*
 * Shows a pull-to-refresh list whose adapter is built over the item list returned by the
 * PagedListStore singleton. On start it queues a signed POST for page 1, sets the store's page to
 * 1 and shows a loading dialog. Replies, errors and pulls go to listener objects built around this
 * activity. requestRecords is public and takes the page number, so any page is requested through
 * it.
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
import com.ixrenix.trade.wallet.adapter.TransactionAdapter;
import com.ixrenix.trade.wallet.model.PagedListStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class CashingRecordActivity extends BaseActivity {

    com.android.volley.RequestQueue requestQueue;

    TransactionAdapter adapter;

    PullToRefreshListView listView;
    /**
     * Starts INVISIBLE in initViews, so it keeps its layout space while hidden.
     */
    View emptyView;

    LoadingDialog progressDialog;

    Context context;

    private com.android.volley.toolbox.JsonRequest<JSONObject> request;
    private SortedMap<String, String> params;
    Handler handler = new CashingRecordHandler(this);

    /**
     * Needs context, requestQueue and progressDialog, which onCreate sets before calling this.
     */
    private void initViews() {
        this.emptyView = findViewById(R.id.transactions_empty_view);
        this.emptyView.setVisibility(View.INVISIBLE);
        this.listView = (PullToRefreshListView)findViewById(R.id.transactions_listview);
        // The adapter is given the list from PagedListStore.getItems(), so it shows what that list
        // holds.
        this.adapter = new TransactionAdapter(context, PagedListStore.getInstance().getItems());

        listView.setAdapter(adapter);
        // BOTH allows pulling from the top and from the bottom. getLoadingLayoutProxy(false, true)
        // addresses the bottom loading layout and (true, false) the top one, and each gets its own
        // labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(context.getResources().getString(R.string.label_pull_to_upload));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getResources().getString(R.string.label_release_to_refresh));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getResources().getString(R.string.label_uploading));
        listView.getLoadingLayoutProxy(true, false).setPullLabel(context.getResources().getString(R.string.label_pull_to_download));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(context.getResources().getString(R.string.label_release_to_refresh));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(context.getResources().getString(R.string.label_downloading));
        listView.setOnRefreshListener(new CashingRecordRefreshListener(this));

        // The request runs asynchronously and its reply is delivered later on the main thread, so
        // setting page 1 right after queueing still happens before any reply is handled.
        requestQueue.add(requestRecords(1));
        PagedListStore.getInstance().setPage(1);
        progressDialog.show();
    }

    /**
     * Builds a signed POST for one page without enqueueing it. The page number is the only signed
     * field; for example, page 3 is sent as currentPage "3", with accessKey and created added
     * after signing.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestRecords(int page) {

        params = new TreeMap<>();
        params.put("currentPage", "" + page);
        params.put("sign",
                SignUtils.sign(
                        SessionManager.getInstance().getAccessKey(),
                        SessionManager.getInstance().getSecretKey(), params, "MD5"
                ));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/rbmOut.html?%s", CommonUtil.buildQueryString(params))
        );

        request = new com.android.volley.toolbox.JsonObjectRequest(1, url, new CashingRecordResponseListener(this), new CashingRecordErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title, queue and dialog are set up before initViews because it queues the first
        // request and shows the dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashing_record);
        context = CashingRecordActivity.this;
        setTitle(context.getResources().getString(R.string.cashing_record_title));

        this.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        progressDialog = new LoadingDialog(context, R.style.loading_dialog);

        this.initViews();
    }
}
