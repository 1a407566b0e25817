/*
 * Shows a four-page pager, with an RMB page at position 0 and BTC, LTC and ETH pages at positions
 * 1 to 3, kept in step with a row of tabs and a sliding indicator. On creation it queues two
 * signed requests. The first is a GET for coin info: AllCoinInfoListener fills coinModels and
 * posts message 1, and on that message AllCashHandler sets the per-coin ids and names. The second
 * is a POST for wallet details. handleWalletDetails turns such a response into the shared
 * OrderStore and posts message 19, after which the handler pushes balances into the coin
 * fragments. Tab clicks and AllCashPageChangeListener both keep selectedCoinId and
 * selectedCoinName current, and CashRecordClickListener reads them.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.base.BaseFragmentActivity;
import com.ixrenix.trade.charge.fragment.CoinCashFragment;
import com.ixrenix.trade.charge.fragment.RmbCashFragment;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.DebugLog;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.wallet.model.OrderModel;
import com.ixrenix.trade.wallet.model.OrderStore;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllCashActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Tab views whose selected state is driven only through setTabSelected.
     */
    private TextView tabAll, tabBtc, tabLtc, tabEth;

    /**
     * Id of the coin page last chosen. It is set from getCoinId on coin tab clicks and page
     * changes, and defaulted to btcId once coin info arrives. It stays 0 until one of these
     * happens.
     */
    public int selectedCoinId;

    public String selectedCoinName;

    ViewPager viewPager;

    ImageView indicator;

    /**
     * Display width in pixels, read once in adjustIndicatorWidth. The page listener divides it by
     * 4 to place the indicator.
     */
    int screenWidth;

    private FragmentAdapter tabAdapter;

    private RmbCashFragment rmbFragment;

    CoinCashFragment btcFragment;

    CoinCashFragment ltcFragment;

    CoinCashFragment ethFragment;

    /**
     * Server ids per coin, copied by AllCashHandler from coinModels on message 1. They are 0
     * before that, so getCoinId also returns 0.
     */
    public int btcId, ltcId,ethId;

    /**
     * Created in initPages before the coin-info request is queued, because AllCoinInfoListener
     * appends to it.
     */
    List<ChargeCoinModel> coinModels;

    /**
     * params, url and request are shared by both request builders, so each call overwrites what
     * the previous one left.
     */
    private SortedMap<String, String> params;

    private String url;

    private JsonRequest<JSONObject> request;

    Bundle responseBundle;

    /**
     * Set in onCreate before any request is queued. The handler and listeners use it for toasts
     * and intents.
     */
    Context activityContext;

    /**
     * Tab indices run 1 to 4, one above the matching pager position. For example, tab index 2
     * (BTC) belongs to position 1.
     */
    int rmbTabIndex = 1;

    int btcTabIndex = 2;

    int ltcTabIndex = 3;
    
    int ethTabIndex = 4;

    Intent recordIntent = null;

    /**
     * Default display names. AllCashHandler replaces them with the server's names when coin info
     * arrives.
     */
    public String btcName = "比特币";

    public String ltcName = "莱特币";
    
    public String ethName = "以太坊";

    /**
     * A single pair is shared by all three coin fragments. AllCashHandler writes them just before
     * each refreshBalances call, so they hold the values of whichever coin it processed last.
     */
    public String coinTotal;

    public String coinFrozen;


    /**
     * Built during field initialisation, so it exists before onCreate queues requests that post to
     * it.
     */
    Handler handler = new AllCashHandler(this);

    /**
     * Highlights at most one tab by comparing index with the four tab indices. An index outside 1
     * to 4 clears every tab.
     */
    void setTabSelected(int index) {
        tabAll.setSelected(index == rmbTabIndex);
        tabBtc.setSelected(index == btcTabIndex);
        tabLtc.setSelected(index == ltcTabIndex);
        tabEth.setSelected(index == ethTabIndex);

    }

    private void initViews() {

        tabAll = (TextView) findViewById(R.id.tab_all);
        tabBtc = (TextView) findViewById(R.id.tab_cash_btc);
        tabLtc = (TextView) findViewById(R.id.tab_cash_ltc);
        tabEth = (TextView) findViewById(R.id.tab_cash_eth);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (ImageView) findViewById(R.id.indicator);

        tabAll.setOnClickListener(this);
        tabBtc.setOnClickListener(this);
        tabLtc.setOnClickListener(this);
        tabEth.setOnClickListener(this);

    }

    /**
     * Fragments are added in pager order (RMB, BTC, LTC, ETH). onClick, getCoinId, getCoinName and
     * the page listener all rely on this order.
     */
    private void initPages() {

        coinModels = new ArrayList<ChargeCoinModel>();
        initRequestQueue(true);
        addToQueue(requestCoinInfo());

        ArrayList<Fragment> fragments = new ArrayList<>();

        //set RMBFragment;
        rmbFragment = new RmbCashFragment();
        fragments.add(rmbFragment);

        //set BTCFragment;
        btcFragment = new CoinCashFragment();
        fragments.add(btcFragment);

        //set LTCFragment;
        ltcFragment = new CoinCashFragment();
        fragments.add(ltcFragment);
        
        //set ethFragment;
        ethFragment = new CoinCashFragment();
        fragments.add(ethFragment);

        // Must run after initViews, since it resizes the indicator view found there.
        adjustIndicatorWidth();
        tabAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 4 with four pages keeps every page retained, so btcFragment, ltcFragment and
        // ethFragment stay alive while another page is shown.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new AllCashPageChangeListener(this));

        initRequestQueue(true);
        // The handler is passed in so the wallet-details listeners post their results to it.
        addToQueue(requestWalletDetails(handler));

        setTabSelected(rmbTabIndex);
        setRightButtonVisible(true);
        // The right button opens a record screen that depends on the current page.
        setRightButton(new CashRecordClickListener(this), getResources().getDrawable(R.drawable.base_head_edit_bt));
    }


    /**
     * Gives the indicator one quarter of the screen width, one slot per tab. For example, 1080 px
     * gives 270 px.
     */
    private void adjustIndicatorWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        lp.width = screenWidth / 4;
        indicator.setLayoutParams(lp);
    }

    /**
     * Maps 1 to btcId, 2 to ltcId and 3 to ethId. Any other index, including 0 for the RMB page,
     * yields 0.
     */
    public int getCoinId(int index) {
        int result = 0;
        switch (index) {
            case 1:
                result = btcId;
                break;
            case 2:
                result = ltcId;
                break;
            case 3:
            	result = ethId;
            	break;
        }
        return result;
    }

    /**
     * Builds a Volley POST (method 1) to wallet_details with sign, accessKey and created as query
     * parameters. It applies the shared retry policy. The caller must queue the returned request.
     */
    public JsonRequest<JSONObject> requestWalletDetails(Handler handler) {
        params = new TreeMap<String, String>();
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/wallet_details.html?%s", CommonUtil.buildQueryString(params)));
        request = new JsonObjectRequest(1, url, new AllCashResponseListener(this, handler), new AllCashErrorListener(this ,handler));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }

    /**
     * Parses a wallet-details response into OrderStore and then posts one message with resultCode
     * in its data. If a key is missing or malformed, the exception is swallowed and no message is
     * posted.
     */
    public void handleWalletDetails(Handler handler, JSONObject response) {
        try {
            int resultCode = response.getInt("resultCode");
            Message msg = handler.obtainMessage();

            // what 19 routes the message to the wallet-details branch of AllCashHandler.
            msg.what = 19;
            Bundle data = new Bundle();
            data.putInt("resultCode", resultCode);
            DebugLog.logDebug("property",response.toString());
            switch (resultCode) {
                case 10000:

                    // Cleared first so that each response replaces the stored orders instead of
                    // adding to them.
                    OrderStore.getInstance().clear();
                    // resultMsg carries the JSON array as a string, so it is parsed a second time.
                    JSONArray resultArray = new JSONArray(response.getString("resultMsg"));
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject order = (JSONObject) resultArray.get(i);

                        // id 0 is the CNY balance
                        if (order.getInt("id") == 0) {
                            // The total and frozen of this entry also become OrderStore's
                            // totalIncome and totalExpense. The entry is stored even when both are
                            // zero.
                            int id = order.getInt("id");
                            double total = order.getDouble("total");
                            double frozen = order.getDouble("frozen");
                            String shortName = order.getString("name");
                            OrderStore.getInstance().setTotalIncome(total);
                            OrderStore.getInstance().setTotalExpense(frozen);
                            OrderStore.getInstance().addOrder(new OrderModel(id, shortName, "cny", total, frozen, 0, 0, ""));

                        } else {
                            // Keys cross over here. JSON "name" goes into shortName, JSON
                            // "shortName" goes into name, and JSON "url" becomes the code that
                            // AllCashHandler matches against "BTC", "LTC" and "ETH".
                            int id = order.getInt("id");
                            String code = order.getString("url");
                            String shortName = order.getString("name");
                            String name = order.getString("shortName");
                            double total = order.getDouble("total");
                            double frozen = order.getDouble("frozen");
                            double price = order.getDouble("dealprize");
                            double change = order.getDouble("allprize");

                            // Skips only coins with nothing held or frozen. For example, total 0
                            // with frozen 0.5 is still stored.
                            if (total > 0 || frozen > 0) {
                                OrderStore.getInstance().addOrder(new OrderModel(id, shortName, name, total, frozen, price, change, code));
                            }
                        }
                    }
                    break;
                case 10001:
                    // Only code 10001 copies resultMsg into the message. For other non-10000
                    // codes, the handler's toast receives a null message.
                    data.putString("resultMsg", response.getString("resultMsg"));
                    break;
                default:
                    break;
            }
            msg.setData(data);
            handler.sendMessage(msg);

        } catch (Exception e) {

        }
    }

    /**
     * Same index mapping as getCoinId. Any index other than 1 to 3 returns "".
     */
    public String getCoinName(int index) {
        String name = "";
        switch (index) {
            case 1:
                name = btcName;
                break;
            case 2:
                name = ltcName;
                break;
            case 3:
            	name = ethName;
            	break;
        }
        return name;
    }


    /**
     * Shows the loading dialog before building the request. AllCashHandler dismisses it on
     * whatever message arrives next. This is a Volley GET (method 0) to allcoinbaseinfo.
     */
    public JsonRequest<JSONObject> requestCoinInfo() {
        showLoading("");

        params = new TreeMap<String, String>();
        params.put("sign",
                SignUtils.sign(SessionManager
                        .getInstance().getAccessKey(), SessionManager
                        .getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/allcoinbaseinfo.html?%s",
                        CommonUtil.buildQueryString(params)));

        request = new JsonObjectRequest(0, url, new AllCoinInfoListener(this), new AllCoinInfoErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;

    }


    /**
     * Each tab sets its highlight and pager page. Coin tabs also set the selected coin, while the
     * RMB tab leaves the previous coin id in place. Changing the page also triggers the page
     * listener, which repeats the same updates.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tab_all:
                setTabSelected(rmbTabIndex);
                viewPager.setCurrentItem(0);

                break;

            case R.id.tab_cash_btc:
                setTabSelected(btcTabIndex);
                viewPager.setCurrentItem(1);
                selectedCoinId = getCoinId(1);
                selectedCoinName = getCoinName(1);
                break;

            case R.id.tab_cash_ltc:
                setTabSelected(ltcTabIndex);
                viewPager.setCurrentItem(2);
                selectedCoinId = getCoinId(2);
                selectedCoinName = getCoinName(2);
                break;
                
            case R.id.tab_cash_eth:
            	setTabSelected(ethTabIndex);
            	viewPager.setCurrentItem(3);
            	selectedCoinId = getCoinId(3);
            	selectedCoinName = getCoinName(3);
            	break;

        }

    }


    /**
     * initViews must precede initPages, which uses viewPager and indicator. activityContext is set
     * before either, because callbacks of the queued requests use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_all);
        activityContext = this;
        setBackButtonVisible(true);
        setTitle(getResources().getString(R.string.cash_all));
        initViews();
        initPages();

    }
}
