/*
 * Hosts the trading screen: a drawer listing coins and a four-page pager of buy, sell, entrust and
 * history pages, all fed by one presenter. The presenter reports back through TradeCallback with
 * an integer type, and onDataLoaded and onRequestFailed route each type to the child page that is
 * currently visible. The selected coinId is the shared state that is handed to the child pages in
 * bundles. initPages schedules a periodic task on delayHandler, which onDestroyView cancels.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.hallcoin.adapter.HallCoinListAdapter;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class TradeFragment extends Fragment implements View.OnClickListener, TradeCallback {

    /**
     * Set to the newest instance each time onCreateView runs.
     */
    public static TradeFragment currentInstance;
    TradePresenter dataManager;
    Context context;
    private View rootView;
    private ListView coinListView;
    Button buyTab;
    Button sellTab;
    Button entrustTab;
    Button historyTab;
    /**
     * Stays null until initPages schedules the periodic task; onDestroyView sets it back to null,
     * so a recreated view schedules the task again.
     */
    Handler delayHandler;
    private View listEmptyView;
    ImageView logoView;
    private ViewPager viewPager;
    private FragmentAdapter pagerAdapter;
    private ArrayList<Fragment> tabFragments;
    private TradeBSFragment buyFragment;
    private TradeBSFragment sellFragment;
    EntrustFragment entrustPage;
    HistoryFragment historyPage;
    private DisplayMetrics displayMetrics;
    public DrawerLayout drawerLayout;
    public boolean drawerOpen;
    public View listHeaderView;
    /**
     * -1 means no coin, and loading is skipped for it. The field holds the int default 0 until
     * onCoinChanged or onCoinSelected assigns it.
     */
    int coinId;
    int lastCoinId;
    int screenWidth;
    /**
     * One-shot flag: the first data callback after view creation marks coinId as selected in the
     * drawer, then clears the flag.
     */
    private boolean needsRefresh;
    HallCoinListAdapter coinAdapter;
    private TradeObserver refreshTask;
    /**
     * Set true by a tab tap, and false by onStop or a network error.
     */
    boolean userInitiated;
    private Bundle requestArgs;
    /**
     * lastCoinId starts at -1, the same no-coin marker that coinId uses.
     */
    public TradeFragment() {

        drawerLayout = null;
        drawerOpen = false;
        lastCoinId = -1;
        needsRefresh = true;
        userInitiated = true;
        refreshTask = null;
    }

    /**
     * Needs dataManager and rootView first, because the drawer adapter is built over the
     * presenter's coin list. The buy tab starts highlighted to match page 0.
     */
    private void initViews() {

        logoView = (ImageView) rootView.findViewById(R.id.tab_logo);
        viewPager = (ViewPager) rootView.findViewById(R.id.trade_viewpager);
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
        buyTab = (Button) rootView.findViewById(R.id.buyBtn);
        sellTab = (Button) rootView.findViewById(R.id.sellBtn);
        entrustTab = (Button) rootView.findViewById(R.id.entrustBtn);
        historyTab = (Button) rootView.findViewById(R.id.tradeBtn);
        coinListView = (ListView) rootView.findViewById(R.id.left_drawer);
        listEmptyView = rootView.findViewById(R.id.ll_hall_coin_empty);
        coinAdapter = new HallCoinListAdapter(context, dataManager.getCoinList());
        coinListView.setAdapter(coinAdapter);
        coinListView.setOnItemClickListener(new CoinItemClickListener(this));
        buyTab.setTextColor(context.getResources().getColor(R.color.tab_text));
        buyTab.setSelected(true);
    }

    private void initPages() {

        setupScreenWidth();
        drawerLayout.closeDrawers();
        drawerLayout.setDrawerListener(new TradeDrawerListener(this));
        // The header and the empty view share one id, so tapping the empty-list placeholder
        // triggers RefreshClickListener.
        listHeaderView = rootView.findViewById(R.id.ll_hall_coin_empty);
        listHeaderView.setOnClickListener(new RefreshClickListener(this));
        buyTab.setOnClickListener(this);
        sellTab.setOnClickListener(this);
        entrustTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
        tabFragments = new ArrayList<>();
        buyFragment = new TradeBSFragment();
        // Each page gets its own Bundle, because setArguments keeps the object it is given. The
        // buy and sell pages are both TradeBSFragment and differ only by type, buy or sale.
        requestArgs = new Bundle();
        requestArgs.putInt("id", coinId);
        requestArgs.putString("type", "buy");
        buyFragment.setArguments(requestArgs);
        tabFragments.add(buyFragment);
        sellFragment = new TradeBSFragment();
        requestArgs = new Bundle();
        requestArgs.putInt("id", coinId);
        requestArgs.putString("type", "sale");
        sellFragment.setArguments(requestArgs);
        tabFragments.add(sellFragment);
        entrustPage = new EntrustFragment();
        requestArgs = new Bundle();
        requestArgs.putInt("id", coinId);
        entrustPage.setArguments(requestArgs);
        tabFragments.add(entrustPage);
        historyPage = new HistoryFragment();
        requestArgs = new Bundle();
        requestArgs.putInt("id", coinId);
        historyPage.setArguments(requestArgs);
        tabFragments.add(historyPage);
        pagerAdapter = new FragmentAdapter(getChildFragmentManager(), tabFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 4 covers all four pages, so none is torn down while swiping and the routing
        // methods can reach any of them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new TradePageChangeListener(this));
        // Must come after buyFragment and sellFragment are created, because onCoinChanged calls
        // both directly.
        onCoinChanged();
        // AppConfig.pageSize is used as a delay in seconds; a value of 10 schedules the first run
        // after 10000 ms.
        int i = AppConfig.pageSize;
        // The null check stops a second call from stacking another periodic task.
        if (delayHandler == null) {

            delayHandler = new Handler();
            delayHandler.postDelayed(new PeriodicRefreshTask(this, i), (long) (i * 1000));
        }
    }

    private void setupScreenWidth() {

        displayMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
        // The logo takes a quarter of the screen width, e.g. 270 px on a 1080 px display. Its
        // layout params must be LinearLayout params, or the cast throws.
        layoutparams.width = screenWidth / 4;
        logoView.setLayoutParams(layoutparams);
    }

    private void refreshIfPending() {

        // Called at the start of every onDataLoaded, but only the first call after onCreateView
        // changes the selection.
        if (needsRefresh) {

            dataManager.setCoinSelected(coinId, true);
            needsRefresh = false;
            coinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts all four tabs into the unselected state with the tab_text_selected color; onClick then
     * highlights one tab with tab_text.
     */
    final void resetTabColors() {

        buyTab.setTextColor(context.getResources().getColor(R.color.tab_text_selected));
        sellTab.setTextColor(context.getResources().getColor(R.color.tab_text_selected));
        entrustTab.setTextColor(context.getResources().getColor(R.color.tab_text_selected));
        historyTab.setTextColor(context.getResources().getColor(R.color.tab_text_selected));
        buyTab.setSelected(false);
        sellTab.setSelected(false);
        entrustTab.setSelected(false);
        historyTab.setSelected(false);
    }

    public void onCoinChanged() {

        // A result of -1 skips the loads below, but the buy and sell pages are still told the new
        // id.
        coinId = dataManager.getFirstCoinId();
        requestArgs = new Bundle();
        // Child updates use the key coinId, unlike the id key in the creation arguments.
        requestArgs.putInt("coinId", coinId);
        buyFragment.onCoinIdChanged(requestArgs);
        sellFragment.onCoinIdChanged(requestArgs);
        if (coinId != -1) {

            dataManager.loadMarketInfo(coinId);
            dataManager.loadCoinInfo(coinId);
            // The title is updated only while page 1 is shown, and it is built with the info_buy
            // string.
            if (viewPager.getCurrentItem() == 1) {

                MainActivity.instance.updateTitle((new StringBuilder()).append(dataManager.getCoinShortname(coinId)).append(" ").append(context.getResources().getString(R.string.info_buy)).toString());
            }
        }
    }

    /**
     * Reloads everything for the current coinId instead of the first coin. The title and the
     * K-line button are updated whichever page is shown.
     */
    public void refreshAfterTrade() {

        requestArgs = new Bundle();
        requestArgs.putInt("coinId", coinId);
        buyFragment.onCoinIdChanged(requestArgs);
        sellFragment.onCoinIdChanged(requestArgs);
        if (coinId != -1) {

            dataManager.loadMarketInfo(coinId);
            dataManager.loadCoinInfo(coinId);
            MainActivity.instance.updateTitle((new StringBuilder()).append(dataManager.getCoinShortname(coinId)).append(" ").append(context.getResources().getString(R.string.info_buy)).toString());
            MainActivity.instance.updateKLineButton(dataManager.getCoinShortname(coinId), coinId);
            // Wallet, entrust and history data load only when the account is logged in.
            if (dataManager.getAccountInfo().isLoggedIn()) {

                dataManager.loadUserWallet(coinId);
                entrustPage.onCoinChanged(requestArgs);
                historyPage.onCoinChanged(requestArgs);
            }
        } else {

            // With no coin selected, this falls back to onCoinChanged, which picks the first coin.
            onCoinChanged();
        }
    }

    public int currentPage() {

        return viewPager.getCurrentItem();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {

        // Order matters here: the presenter must exist before initViews reads its coin list, and
        // initViews must find the views before initPages wires them.
        currentInstance = this;
        rootView = layoutinflater.inflate(R.layout.fragment_trade, viewgroup, false);
        context = getActivity();
        dataManager = new TradePresenterImpl(this, context);
        initViews();
        initPages();
        // Set again so that the next data callback marks the selected coin.
        needsRefresh = true;
        return rootView;
    }

    public TradePresenter getController() {

        return dataManager;
    }

    @Override
    public void onNetworkError(VolleyError volleyerror) {

        // Clears both loading indicators and userInitiated before showing the error, then asks the
        // visible entrust or history page to refresh its view.
        MainActivity.instance.cancelLoadToast();
        MainActivity.instance.dismissSweetProgress();
        userInitiated = false;
        ErrorHandler.showVolleyError(context, volleyerror);
        if (currentPage() == 2) {

            entrustPage.refreshView();
        }
        if (currentPage() == 3) {

            historyPage.refreshView();
        }
    }

    public void onCoinSelected(Bundle bundle) {

        // The key is coinID with a capital D. coinId is stored before the null check, so it
        // changes even when the list is not ready.
        coinId = bundle.getInt("coinID");
        if (dataManager == null || dataManager.getCoinList() == null) {

            return;
        }
        // Every coin is deselected first, so only coinId stays marked after the next call.
        for (Iterator iterator = dataManager.getCoinList().iterator(); iterator.hasNext();) {

            HallCoinInfo hallcoininfo = (HallCoinInfo) iterator.next();
            if (hallcoininfo != null) {

                dataManager.setCoinSelected(hallcoininfo.getId(), false);
            }
        }

        dataManager.setCoinSelected(coinId, true);
        // The follow-up RefreshTask runs after 500 ms on a new Handler rather than delayHandler,
        // so onDestroyView does not cancel it.
        coinAdapter.notifyDataSetChanged();
        (new Handler()).postDelayed(new RefreshTask(this), 500L);
    }

    @Override
    public void onStop() {

        userInitiated = false;
        super.onStop();
    }

    @Override
    public void onDestroyView() {

        if (delayHandler != null) {

            // A null token removes every pending callback and message, which stops the periodic
            // refresh.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDataLoaded(Bundle bundle) {

        // type selects the update, and codes that are not listed are ignored. Many branches act
        // only on the page that currentPage reports, so results meant for a hidden page are
        // dropped.
        int i = bundle.getInt("type");
        refreshIfPending();
        switch (i) {

            case 1:
                // Type 1 passes the market coin list to both the buy and sell pages.
                if (buyFragment != null) {

                    buyFragment.updateDepthList(dataManager.getMarketCoins());
                }
                if (sellFragment != null) {

                    sellFragment.updateDepthList(dataManager.getMarketCoins());
                }
                break;

            case 2:
                // Type 2 passes trade coin info to both pages. When no user is logged in, the
                // trade summary is cleared and the emptied summary pushed to both pages.
                if (buyFragment != null) {

                    buyFragment.updatePrice(dataManager.getTradeCoinInfo());
                }
                if (sellFragment != null) {

                    sellFragment.updatePrice(dataManager.getTradeCoinInfo());
                }
                if (!SessionManager.getInstance().getUserInfo().isLoggedIn() && dataManager != null) {

                    dataManager.clearTradeSummary();
                    if (buyFragment != null) {

                        buyFragment.updateDepth(dataManager.getTradeSummary());
                    }
                    if (sellFragment != null) {

                        sellFragment.updateDepth(dataManager.getTradeSummary());
                    }
                }
                break;

            case 3:
                if (buyFragment != null) {

                    buyFragment.updateDepth(dataManager.getTradeSummary());
                }
                if (sellFragment != null) {

                    sellFragment.updateDepth(dataManager.getTradeSummary());
                }
                break;

            case 4:
                Bundle bundle1 = new Bundle();
                // Type 4 hands the visible buy or sell page a bundle with resultCode 10000;
                // onRequestFailed sends 10003 for the same type.
                bundle1.putInt("resultCode", 10000);
                if (currentPage() == 0) {

                    buyFragment.handleResult(bundle1);
                }
                if (currentPage() == 1) {

                    sellFragment.handleResult(bundle1);
                }
                break;

            case 5:
                // Type 5 sends an empty bundle to the visible entrust or history page.
                Bundle bundle2 = new Bundle();
                if (currentPage() == 2) {

                    entrustPage.onDataChanged(bundle2);
                }
                if (currentPage() == 3) {

                    historyPage.onDataChanged(bundle2);
                }
                break;

            case 6:
                // Types 6 and 7 hide the loading indicators on any page, but refreshAfterTrade
                // runs only when page 0 (type 6) or page 1 (type 7) is shown.
                MainActivity.instance.hideLoadToast();
                MainActivity.instance.dismissSweetProgress();
                if (currentPage() == 0) {

                    refreshAfterTrade();
                }
                break;

            case 7:
                MainActivity.instance.hideLoadToast();
                MainActivity.instance.dismissSweetProgress();
                if (currentPage() == 1) {

                    refreshAfterTrade();
                }
                break;

            case 8:
                // Type 8 reloads the entrust list only if page 2 is visible.
                MainActivity.instance.hideLoadToast();
                if (currentPage() == 2) {

                    entrustPage.reloadEntrusts();
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(Bundle bundle) {

        // Types 1 to 3 and unknown codes fall through to the default branch, which toasts
        // resultMsg.
        int i = bundle.getInt("type");
        switch (i) {

            case 4:
                Bundle bundle1 = new Bundle();
                // Delivered like type 4 in onDataLoaded, but with resultCode 10003.
                bundle1.putInt("resultCode", 10003);
                if (currentPage() == 0) {

                    buyFragment.handleResult(bundle1);
                }
                if (currentPage() == 1) {

                    sellFragment.handleResult(bundle1);
                }
                break;

            case 5:
                if (currentPage() == 2) {

                    // The failure bundle itself, with its resultMsg, is passed on.
                    entrustPage.onDataLoadFailed(bundle);
                }
                if (currentPage() == 3) {

                    historyPage.onDataLoadFailed(bundle);
                }
                break;

            case 6:
                // Types 6 to 8 always cancel the load toast but show resultMsg only when their
                // page is visible; a type 6 failure while on page 2 shows nothing.
                MainActivity.instance.cancelLoadToast();
                MainActivity.instance.dismissSweetProgress();
                if (currentPage() == 0) {

                    ToastUtil.showToast(context, bundle.getString("resultMsg"));
                }
                break;

            case 7:
                MainActivity.instance.cancelLoadToast();
                MainActivity.instance.dismissSweetProgress();
                if (currentPage() == 1) {

                    ToastUtil.showToast(context, bundle.getString("resultMsg"));
                }
                break;

            case 8:
                MainActivity.instance.cancelLoadToast();
                if (currentPage() == 2) {

                    ToastUtil.showToast(context, bundle.getString("resultMsg"));
                }
                break;

            default:
                ToastUtil.showToast(context, bundle.getString("resultMsg"));
                break;
        }
    }

    @Override
    public void onNotice(Bundle bundle) {

        // Any notice logs the session out and shows the expired-safety message; the bundle is not
        // read.
        SessionManager.getInstance().logout();
        ToastUtil.showToast(context, (new StringBuilder()).append("").append(context.getResources().getText(R.string.err_expired_safety)).toString());
    }

    @Override
    public void onClick(View view) {

        // All tabs are reset before the tapped tab is highlighted.
        userInitiated = true;
        resetTabColors();
        switch (view.getId()) {

            case R.id.buyBtn:
                buyTab.setTextColor(context.getResources().getColor(R.color.tab_text));
                buyTab.setSelected(true);
                viewPager.setCurrentItem(0);
                break;

            case R.id.sellBtn:
                sellTab.setTextColor(context.getResources().getColor(R.color.tab_text));
                sellTab.setSelected(true);
                viewPager.setCurrentItem(1);
                break;

            case R.id.entrustBtn:
                entrustTab.setTextColor(context.getResources().getColor(R.color.tab_text));
                entrustTab.setSelected(true);
                // When logged in, the entrusts reload. When logged out, the first tap only
                // switches to page 2, and a second tap while already on it opens LoginActivity.
                if (dataManager.getAccountInfo().isLoggedIn()) {

                    entrustPage.reloadEntrusts();
                } else if (viewPager.getCurrentItem() == 2) {

                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                viewPager.setCurrentItem(2);
                break;

            case R.id.tradeBtn:
                historyTab.setTextColor(context.getResources().getColor(R.color.tab_text));
                historyTab.setSelected(true);
                // Same rule as for entrusts, applied to the history page at index 3.
                if (dataManager.getAccountInfo().isLoggedIn()) {

                    historyPage.reloadHistory();
                } else if (viewPager.getCurrentItem() == 3) {

                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                viewPager.setCurrentItem(3);
                break;

            default:
                break;
        }
    }
}
