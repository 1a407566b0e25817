/*
 * Shows a four-page charge screen. Page 0 is an RMB page, and pages 1 to 3 are CoinChargeFragment
 * pages for BTC, LTC and ETH, each given a "type" and an "address" argument. Tabs, a sliding
 * indicator and the pager are kept in step by onClick and NewChargePageChangeListener. A coin tab
 * click also calls refreshData on its fragment and copies that coin's address into
 * selectedAddress. Tapping the root layout hides the soft keyboard. onCreate creates a Volley
 * queue, then builds the views, then sets the record button.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.base.BaseFragmentActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.charge.fragment.CoinChargeFragment;
import com.ixrenix.trade.charge.fragment.RmbChargeFragment;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.wallet.model.CoinItem;

import java.util.ArrayList;
import java.util.List;

public class NewChargeActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static String COIN_ID_KEY = "COIN_ID";

    private TextView tabRmb, tabBtc, tabLtc, tabEth;

    ViewPager viewPager;

    ImageView indicator;

    int screenWidth;

    private LinearLayout rootLayout;

    private RmbChargeFragment rmbFragment;

    CoinChargeFragment btcFragment;

    CoinChargeFragment ltcFragment;

    CoinChargeFragment ethFragment;

    private FragmentAdapter pagerAdapter;

    private List<CoinItem> wallets;

    LoadingDialog loadingDialog;

    private com.android.volley.RequestQueue requestQueue;

    List<ChargeCoinModel> coinModels;

    private ArrayList<Fragment> fragments;

    private Bundle fragmentArgs;

    Context context;

    Intent intent;

    public int btcId, ltcId, ethId;

    /**
     * Set on coin tab clicks to the matching address field, and otherwise left as it was.
     */
    public String selectedAddress;

    int rmbTabIndex = 1;

    int btcTabIndex = 2;

    int ltcTabIndex = 3;

    int ethTabIndex = 4;

    public String btcName = "比特币";

    public String ltcName = "莱特币";

    public String ethName = "以太坊";

    /**
     * The addresses start empty. initViews copies their current values into each fragment's
     * arguments, so later reassigning these fields does not change those arguments.
     */
    public String btcAddress = "";

    String ltcAddress = "";

    String ethAddress = "";

    int selectedTab = 0;

    private Handler handler = new NewChargeHandler(this);

    void setTabSelected(int index) {
        tabRmb.setSelected(index == rmbTabIndex);
        tabBtc.setSelected(index == btcTabIndex);
        tabLtc.setSelected(index == ltcTabIndex);
        tabEth.setSelected(index == ethTabIndex);

    }

    /**
     * Expects context to be set already, since LoadingDialog is built with it. It also calls
     * adjustIndicatorWidth only after the indicator view is found.
     */
    private void initViews() {
        tabRmb = (TextView) findViewById(R.id.tab_rmb);
        tabBtc = (TextView) findViewById(R.id.tab_btc);
        tabLtc = (TextView) findViewById(R.id.tab_ltc);
        tabEth = (TextView) findViewById(R.id.tab_eth);
        indicator = (ImageView) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);

        tabRmb.setOnClickListener(this);
        tabBtc.setOnClickListener(this);
        tabLtc.setOnClickListener(this);
        tabEth.setOnClickListener(this);
        rootLayout.setOnClickListener(this);

        loadingDialog = new LoadingDialog(context, R.style.DialogStyle);

        setBackButtonVisible(true);

        adjustIndicatorWidth();

        setTitle(getResources().getString(R.string.charge_title));
        wallets = new ArrayList<CoinItem>();

        coinModels = new ArrayList<ChargeCoinModel>();

        fragments = new ArrayList<Fragment>();

        rmbFragment = new RmbChargeFragment();
        fragments.add(rmbFragment);


        //set BTCFragment;
        btcFragment = new CoinChargeFragment();
        // Each fragment gets a fresh Bundle, so it keeps its own type and address.
        fragmentArgs = new Bundle();
        // Types 1, 2 and 3 match the pager positions of the coin pages and the indices used by
        // getCoinName.
        fragmentArgs.putInt("type", 1);
        fragmentArgs.putString("address", btcAddress);
        btcFragment.setArguments(fragmentArgs);
        fragments.add(btcFragment);

        //set LTCFragment;
        ltcFragment = new CoinChargeFragment();
        fragmentArgs = new Bundle();
        fragmentArgs.putInt("type", 2);
        fragmentArgs.putString("address", ltcAddress);
        ltcFragment.setArguments(fragmentArgs);
        fragments.add(ltcFragment);

        //set ethFragment;
        ethFragment = new CoinChargeFragment();
        fragmentArgs = new Bundle();
        fragmentArgs.putInt("type", 3);
        fragmentArgs.putString("address", ethAddress);
        ethFragment.setArguments(fragmentArgs);
        fragments.add(ethFragment);

        pagerAdapter = new FragmentAdapter(
                getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page retained, so the refreshData calls in
        // onClick reach fragments that stay alive.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setOnPageChangeListener(new NewChargePageChangeListener(this));

        // Highlights the RMB tab to match the opening position 0.
        setTabSelected(rmbTabIndex);

    }

    private void initRightButton() {
        setRightButtonVisible(true);
        setRightButton(new NewChargeRecordClickListener(this), getResources().getDrawable(R.drawable.base_head_edit_bt));

    }

    /**
     * The indicator width is a quarter of the screen. For example, 720 px gives 180 px per tab.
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
     * Maps 1 to btcName, 2 to ltcName and 3 to ethName. Any other index returns "".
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rootLayout:
                // Uses the tapped view's window token to close the soft keyboard when the empty
                // root area is touched.
                InputMethodManager m = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

            case R.id.tab_rmb:
                setTabSelected(rmbTabIndex);
                viewPager.setCurrentItem(0);
                break;

            // Switches to the BTC page, asks that fragment to refresh, and takes btcAddress as it
            // stands at click time.
            case R.id.tab_btc:
                setTabSelected(btcTabIndex);
                viewPager.setCurrentItem(1);
                btcFragment.refreshData();
                setTabSelected(btcTabIndex);
                selectedAddress = btcAddress;
                break;
            case R.id.tab_ltc:
                setTabSelected(ltcTabIndex);
                viewPager.setCurrentItem(2);
                ltcFragment.refreshData();
                setTabSelected(ltcTabIndex);
                selectedAddress = ltcAddress;
                break;

            case R.id.tab_eth:
                setTabSelected(ethTabIndex);
                viewPager.setCurrentItem(3);
                ethFragment.refreshData();
                setTabSelected(ethTabIndex);
                selectedAddress = ethAddress;
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        // context must be set before the queue and initViews use it.
        context = this;

        requestQueue = Volley.newRequestQueue(context);
        initViews();
        initRightButton();
    }
}
