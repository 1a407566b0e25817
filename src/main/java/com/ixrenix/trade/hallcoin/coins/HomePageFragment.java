/*
 * Home screen listing all coins. onCreateView builds a CoinDataManager with this fragment as its
 * CoinListView, then initViews binds a CoinListAdapter to the manager's coin list. It starts one
 * refresh at once and posts a RefreshTask that polls every 5000 ms. The manager's callbacks update
 * the list and the empty placeholder. autoRefresh and mainActivity are read by RefreshTask, and
 * clickBundle is written by ItemClickListener.
 */
package com.ixrenix.trade.hallcoin.coins;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.hallcoin.adapter.CoinListAdapter;
import com.ixrenix.trade.util.ListViewUtil;

public class HomePageFragment extends Fragment implements
        CoinListView {

    /**
     * Cleared on a network error and in onStop(); onStart() sets it back, so auto refresh resumes
     * when the page is shown again.
     */
    boolean autoRefresh = true;
    Bundle clickBundle;
    int selectedIndex = 0;
    MainActivity mainActivity;
    Handler handler;
    private Context context;
    private NotificationManager notificationManager;
    private View rootView;
    private View emptyView;
    private ListView listView;
    private ListView historyListView;
    private CoinDataSource presenter;
    private CoinListAdapter adapter;
    private int pageIndex = 1;

    /**
     * Needs presenter and context already set, because it reads both; onCreateView assigns them
     * before calling it.
     */
    private void initViews(final View rootView) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        emptyView = (View) rootView.findViewById(R.id.empty);
        listView = (ListView) this.rootView.findViewById(R.id.list);
        historyListView = (ListView) this.rootView.findViewById(R.id.list_history);

        // 创建主列表适配器
        adapter = new CoinListAdapter(context, presenter.getCoins());
        // The adapter was built over the list returned by presenter.getCoins(), and onDataLoaded
        // only calls notifyDataSetChanged on it.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        // 面板创建时刷新
        refreshData();
        // The handler is created here, after the first refresh, and RefreshTask and onDestroyView
        // both use it. Neither may run before initViews.
        handler = new Handler();
        handler.postDelayed(new RefreshTask(this), 5000);
    }

    // 刷新的后续操作
    private void updateEmptyView() {
        // INVISIBLE keeps the placeholder's layout space; it is shown only when no coin is stored.
        if (presenter.getCoins().size() > 0)
            emptyView.setVisibility(View.INVISIBLE);
        else
            emptyView.setVisibility(View.VISIBLE);
    }

    // 刷新操作
    final void refreshData() {
        presenter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 获取布局
        rootView = inflater.inflate(R.layout.fragment_coin_home, null);

        // 获取应用页面(main activity)
        context = getContext();
        mainActivity = (MainActivity) getActivity();

        // Created before initViews, which calls presenter.getCoins() and presenter.refresh().
        presenter = new CoinDataManager(this, context);

        // 自动刷新
        autoRefresh = true;
        // 界面创建
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onError(VolleyError error) {
        // After an error, the placeholder is updated from whatever the store still holds.
        ErrorHandler.showVolleyError(context, error);
        updateEmptyView();
        autoRefresh = false;
    }

    @Override
    public void onDataLoaded(Bundle bundle) {
        // Redraws rows from the refilled store, then resizes the list to its content before
        // updating the placeholder.
        adapter.notifyDataSetChanged();
        ListViewUtil.setListViewHeightByContent(listView);
        updateEmptyView();
    }

    @Override
    public void onServerMessage(Bundle bundle) {
        updateEmptyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        autoRefresh = true;
    }

    @Override
    public void onDestroyView() {
        // Removes the pending RefreshTask so it stops reposting itself once the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        autoRefresh = false;
        super.onStop();
    }
}
