/*
 * Shows a coin's withdrawal history in a list that can be pulled from both ends. The coin id comes
 * from the "coinid" extra, or 0 when it is absent. Page 1 is requested through WithdrawApi with
 * this activity's handler. The adapter wraps the list held by the TabStore singleton, and
 * onDestroy clears that store so this screen's items do not stay in it after the activity is
 * destroyed.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.wallet.adapter.BankCardAdapter;
import com.ixrenix.trade.wallet.model.TabStore;
import com.ixrenix.trade.wallet.request.WithdrawApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class VtrCoinTXRecordsActivity extends BaseActivity {


    BankCardAdapter adapter;
    PullToRefreshListView listView;
    Context context;
    int coinId;
    View emptyView;

    Handler handler = new VtrCoinTXRecordsHandler(this);

    private void initViews() {
        emptyView = (View) findViewById(R.id.empty_txrecord);
        emptyView.setVisibility(View.INVISIBLE);
        listView = (PullToRefreshListView) findViewById(R.id.txrecorddrawlist);

        // The adapter shares the TabStore items list, so what that store holds is what the list
        // displays.
        adapter = new BankCardAdapter(this, TabStore.getInstance().getItems());

        listView.setAdapter(adapter);

        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // With the library's proxy flags, (false, true) labels the pull at the list's end and
        // (true, false) labels the pull at its start.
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

        listView.setOnRefreshListener(new VtrCoinTXRecordsPullListener(this));

        // Asks for page 1 and hands the handler to WithdrawApi for the response.
        addToQueue(WithdrawApi.getInstance().requestWithdrawalHistory(coinId, 1, handler));

        showLoading(context.getResources().getString(R.string.loading));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucenter_vtrcoinrecord);

        // Created before initViews, which queues the first request through addToQueue.
        initRequestQueue(true);

        context = this;
        // Read before initViews so the first request uses it; context is set first because
        // initViews reads resources through it.
        coinId = getIntent().getIntExtra("coinid", 0);

        setTitle(context.getResources().getString(R.string.title_vtrrecord));

        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared store that the adapter was built on, once this activity is destroyed.
        TabStore.getInstance().clear();
    }
}
