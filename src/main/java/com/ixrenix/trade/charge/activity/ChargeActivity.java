/*
 * Sets the charge title and builds one RmbChargeFragment followed by three CoinChargeFragment
 * pages for a pager. It keeps only the last instance of each type in its fields.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.charge.fragment.CoinChargeFragment;
import com.ixrenix.trade.charge.fragment.RmbChargeFragment;

import java.util.ArrayList;

public class ChargeActivity extends BaseActivity {

    private Context context;

    private ViewPager viewPager;

    private TextView tabRmb, tabBtc, tabLtc, tabEth;

    private RmbChargeFragment rmbFragment;

    private CoinChargeFragment coinFragment;

    private FragmentAdapter pagerAdapter;

    private void initViews() {
        tabRmb = (TextView) findViewById(R.id.tab_rmb);
        tabBtc = (TextView) findViewById(R.id.tab_btc);
        tabLtc = (TextView) findViewById(R.id.tab_ltc);
        tabEth = (TextView) findViewById(R.id.tab_eth);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        rmbFragment = new RmbChargeFragment();
        coinFragment = new CoinChargeFragment();

        // List order is RMB first, then three coin pages. rmbFragment and coinFragment are
        // reassigned as each page is built.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        rmbFragment = new RmbChargeFragment();
        fragments.add(rmbFragment);

        coinFragment = new CoinChargeFragment();
        fragments.add(coinFragment);

        coinFragment = new CoinChargeFragment();
        fragments.add(coinFragment);

        coinFragment = new CoinChargeFragment();
        fragments.add(coinFragment);

        // Opens on page 0 with an offscreen limit of 4.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(4);
    }

    private void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);

        setTitle(getResources().getString(R.string.charge_title));

        // Set after setContentView and before initViews, the only place it is assigned.
        context = this;
        initViews();
        initData();
    }
}
