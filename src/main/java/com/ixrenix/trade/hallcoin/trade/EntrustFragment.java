/*
 * Shows the presenter's buy-order list as a pull-to-refresh list, with a no-data placeholder, for
 * the coin id given in the fragment arguments. The list belongs to the presenter taken from
 * TradeFragment.currentInstance, and the adapter is built over that same list. Every change to it
 * here is followed by notifyDataSetChanged. reloadEntrusts and onCoinChanged clear the list and
 * call loadEntrustInfo(coinId, 0, 1). The outcome comes back through onDataChanged or
 * onDataLoadFailed, which end the refresh animation and toggle the placeholder. onCreateView must
 * run first, because it sets the list view, adapter and placeholder that these methods use.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrenix.trade.R;
import com.ixrenix.trade.hallcoin.adapter.TradeOrderAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class EntrustFragment extends Fragment {
    private PullToRefreshListView listView;
    /**
     * Shared presenter that holds the buy-order list shown here; it is set in onCreateView.
     */
    TradePresenter tradeData;
    private Context context;
    private TradeOrderAdapter adapter;
    /**
     * Coin whose orders are requested. It stays 0 until an "id" argument or a coin change sets it.
     */
    int coinId;
    private View emptyView;

    //创建界面
    private void initViews(View parentView) {
        listView = (PullToRefreshListView) parentView.findViewById(R.id.pull_refresh_list);
        // The adapter reads the list returned by getBuyOrders, so clears and loads on that list
        // appear once notifyDataSetChanged is called.
        adapter = new TradeOrderAdapter(context, tradeData.getBuyOrders());
        listView.setAdapter(adapter);
        //设置上拉和下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置上拉刷新文本
        listView.getLoadingLayoutProxy(false, true).setPullLabel(context.getResources().getString(R.string.pull_to_refresh));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getResources().getString(R.string.release_to_refresh));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getResources().getString(R.string.refreshing));
        //设置下拉刷新文本
        listView.getLoadingLayoutProxy(true, false).setPullLabel(context.getResources().getString(R.string.last_date));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(context.getResources().getString(R.string.release_to_refresh));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(context.getResources().getString(R.string.pull_down_refreshing));
        //刷新监听
        listView.setOnRefreshListener(new EntrustRefreshListener(this));
        //设置空视图
        emptyView = parentView.findViewById(R.id.layout_nodata);
        // The placeholder is visible from the start, because the list counts as empty until a load
        // reports data.
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新视图
     */
    public void refreshView() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
        // A size of 0 shows the placeholder and any row hides it. INVISIBLE keeps the
        // placeholder's layout space.
        if (tradeData.getBuyOrders().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 生成界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        //拿到要显示的币种ID
        Bundle b = getArguments();
        if (null != b) {
            coinId = b.getInt("id");
        }
        // The presenter comes from the current TradeFragment, so that fragment must exist before
        // this view is created.
        tradeData = TradeFragment.currentInstance.getController();
        //创建View
        View thisView = inflater.inflate(R.layout.fragment_trade_orderlit_refresh, container, false);
        //初始化Views
        initViews(thisView);
        return thisView;
    }

    /**
     * 重新加载委托单
     */
    public void reloadEntrusts() {
        if (tradeData != null) {
            // Clearing and notifying before the request removes the old rows at once, instead of
            // leaving them until the new data arrives.
            tradeData.getBuyOrders().clear();
            adapter.notifyDataSetChanged();
            //加载委托单数据
            tradeData.loadEntrustInfo(coinId, 0, 1);
        }
    }

    /**
     * 币种切换
     */
    public void onCoinChanged(Bundle data) {
        // Only a different coin id triggers work. The same id again leaves the list and any
        // pending load alone.
        if (coinId != data.getInt("coinId")) {
            coinId = data.getInt("coinId");
            if (tradeData != null && tradeData.getBuyOrders() != null) {
                //清空委托单
                tradeData.getBuyOrders().clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                //重新加载委托单
                reloadEntrusts();
            }
        }
    }

    /**
     * 数据加载成功
     */
    public void onDataChanged(Bundle data) {
        // This handles both a pull refresh and a reload, and onRefreshComplete ends whichever
        // refresh indicator is running.
        listView.onRefreshComplete();
        adapter.notifyDataSetChanged();
        if (tradeData.getBuyOrders().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 数据加载失败
     */
    public void onDataLoadFailed(Bundle data) {
        // A failed load keeps any rows still in the list, so the placeholder appears only if the
        // list is empty.
        listView.onRefreshComplete();
        if (tradeData.getBuyOrders().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }
}
