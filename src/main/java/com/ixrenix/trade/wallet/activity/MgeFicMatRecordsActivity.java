/*
 * Shows records held by the TradeRecordStore singleton in a pull-to-refresh list, fetched through
 * BalanceApi with this activity's handler. onCreate sets the title, layout and request queue, then
 * initViews builds the list, queues a history request with argument 0 and shows a loading
 * indicator. onStop clears the store and onRestart requests again with a loading indicator, so
 * each return to the screen starts from a fresh fetch.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.wallet.adapter.FinanceProductAdapter;
import com.ixrenix.trade.wallet.model.TradeRecordStore;
import com.ixrenix.trade.wallet.request.BalanceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MgeFicMatRecordsActivity extends BaseActivity {
    Context context;
    PullToRefreshListView listView;
    FinanceProductAdapter adapter;
    View emptyView;

    Handler handler = new MatterRecordsHandler(this);

    private void initViews() {

        emptyView = findViewById(R.id.rl_error_item);
        // INVISIBLE hides the empty view while keeping its space in the layout.
        emptyView.setVisibility(View.INVISIBLE);

        listView = (PullToRefreshListView) findViewById(R.id.pg_wallet_log);
        listView.setMode(Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(context.getResources().getString(R.string.pull_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getResources().getString(R.string.loading_label));
        listView.getLoadingLayoutProxy(true, false).setPullLabel(context.getResources().getString(R.string.pulltorefresh_pull_label));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(context.getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(context.getResources().getString(R.string.pulltorefresh_loading_label));

        // The adapter reads the store's item list, so rows appear only once the store holds
        // records.
        adapter = new FinanceProductAdapter(context, TradeRecordStore.getInstance().getItems());

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new MatterRecordsRefreshListener(this));
        // The request is queued before the loading indicator is shown; onRestart repeats both
        // steps.
        addToQueue(BalanceApi.getInstance().requestHistory(handler, 0));

        showLoading(context.getResources().getString(R.string.loading_label));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle(getResources().getString(R.string.title_deal_record));
        setContentView(R.layout.activity_mgeficl_lic_records);
        // The queue must exist before initViews, which adds a request to it.
        initRequestQueue(true);
        // Set before initViews, which reads resources and builds the adapter through it.
        context = this;
        initViews();
    }

    @Override
    protected void onStop() {
        // The store is cleared first, then the adapter is told so the list redraws from the now
        // empty data.
        TradeRecordStore.getInstance().clear();
        adapter.notifyDataSetChanged();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        addToQueue(BalanceApi.getInstance().requestHistory(handler, 0));
        showLoading(context.getResources().getString(R.string.loading_label));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
