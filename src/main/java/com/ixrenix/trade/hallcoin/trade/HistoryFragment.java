/*
 * Shows the presenter's sell-order list as the history list, with pull-to-refresh and a no-data
 * placeholder, for one coin id. The view is built by onCreateView, which takes the coin id from
 * the arguments and the presenter from the current TradeFragment. That means refreshView,
 * onDataChanged and onDataLoadFailed may only run afterwards. reloadHistory and onCoinChanged
 * clear the shared list and request the next page. The result callbacks stop the refresh
 * animation, redraw the rows and choose between the list and the placeholder.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrenix.trade.R;
import com.ixrenix.trade.hallcoin.adapter.TradeHistoryAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 历史委托列表
 */
public class HistoryFragment extends Fragment {
    /**
     * Shared presenter whose sell-order list is the one this fragment displays.
     */
    TradePresenter tradeData;
    private Context context;
    private PullToRefreshListView listView;
    private View emptyView;
    private TradeHistoryAdapter adapter;
    /**
     * Coin id used in every history request. It defaults to 0 when no "id" argument is given.
     */
    int coinId = 0;

    private void initViews(View parentView) {
        listView = (PullToRefreshListView) parentView.findViewById(R.id.pull_refresh_list);
        // The adapter is built over the list returned by getSellOrders, so every change to that
        // list here is followed by notifyDataSetChanged.
        adapter = new TradeHistoryAdapter(context, tradeData.getSellOrders());
        listView.setAdapter(adapter);
        //设置上拉和下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置上拉刷新文本
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_to_refresh));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.release_to_refresh));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.refreshing));
        //设置下拉刷新文本
        listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.last_date));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.release_to_refresh));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.pull_down_refreshing));
        //刷新监听器
        listView.setOnRefreshListener(new HistoryRefreshListener(this));
        //设置空视图
        emptyView = parentView.findViewById(R.id.layout_nodata);
        // The placeholder starts visible and is hidden only once a callback finds at least one
        // row.
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新显示
     */
    public void refreshView() {
        // There is no null check here, so this call needs onCreateView to have run already.
        listView.onRefreshComplete();
        if (tradeData.getSellOrders().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Context of the host this fragment is attached to. It is used by the adapter.
        context = getContext();
        //得到当前币种
        Bundle b = getArguments();
        if (null != b) {
            coinId = b.getInt("id");
        }
        // The presenter is read from the currently active TradeFragment, which must exist when
        // this view is created.
        tradeData = TradeFragment.currentInstance.getController();
        //创建View
        View thisView = inflater.inflate(R.layout.fragment_trade_orderlit_refresh, container, false);
        //初始化控件
        initViews(thisView);
        return thisView;
    }

    /**
     * 重新加载历史委托
     */
    public void reloadHistory() {
        // The last two arguments differ from the entrust load (1,1 here, 0,1 there). That is how
        // the two lists are told apart in the request. As with the entrusts, the list is cleared
        // and the adapter told first: rows a load added while another page showed were never
        // announced to it.
        if (tradeData != null) {
            tradeData.getSellOrders().clear();
            adapter.notifyDataSetChanged();
            //加载历史委托数据
            tradeData.loadEntrustInfo(coinId, 1, 1);
        }
    }

    /**
     * 切换币种
     */
    public void onCoinChanged(Bundle data) {
        // An unchanged coin id skips both the clear and the reload.
        if (coinId != data.getInt("coinId")) {
            //更新当前币种
            coinId = data.getInt("coinId");
            // reloadHistory is called outside this check and tests the presenter for null itself.
            if (tradeData != null && tradeData.getSellOrders() != null) {
                //清空历史委托表
                tradeData.getSellOrders().clear();
                //更新
                adapter.notifyDataSetChanged();
            }
            //加载新币种的历史委托数据
            reloadHistory();
        }
    }

    /**
     * Called after a successful load. The row count decides the placeholder: 0 rows shows it and
     * any row hides it.
     */
    public void onDataChanged(Bundle data) {
        //停止刷新
        listView.onRefreshComplete();
        //更新列表
        adapter.notifyDataSetChanged();
        if (tradeData.getSellOrders().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 数据加载失败
     */
    public void onDataLoadFailed(Bundle data) {
        //停止刷新
        listView.onRefreshComplete();
        // On failure the rows already loaded stay on screen, and the placeholder appears only when
        // there are none.
        if (tradeData.getSellOrders().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
    }
}
