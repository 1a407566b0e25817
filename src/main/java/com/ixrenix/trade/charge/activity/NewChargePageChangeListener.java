/*
 * Keeps the charge screen's tab strip, sliding indicator and selected address in step with its
 * ViewPager. Page selection marks the matching tab and stores the page in selectedTab. Scrolling
 * moves the indicator across four equal slots.
 */
package com.ixrenix.trade.charge.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class NewChargePageChangeListener implements ViewPager.OnPageChangeListener {

    final NewChargeActivity activity;

    NewChargePageChangeListener(NewChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page order is fixed: 0 is RMB, then BTC, LTC and ETH; the RMB page keeps the previous
        // selectedAddress. The page number is also the coin id of the record button.
        activity.selectedTab = position;
        // Positions above 3 fall through without changing the tab or the address, although
        // selectedTab has already been updated.
        switch (position) {
            case 0:
                activity.setTabSelected(activity.rmbTabIndex);
                break;
            case 1:
                activity.setTabSelected(activity.btcTabIndex);
                activity.selectedAddress = activity.btcAddress;
                break;
            case 2:
                activity.setTabSelected(activity.ltcTabIndex);
                activity.selectedAddress = activity.ltcAddress;
                break;
            case 3:
                activity.setTabSelected(activity.ethTabIndex);
                activity.selectedAddress = activity.ethAddress;
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.indicator.getLayoutParams();
        // The left margin is the fractional page position times a quarter of the screen width. For
        // example, halfway from page 1 to page 2 on a 1080-pixel screen gives (1 + 0.5) * 1080 / 4
        // = 405.
        params.leftMargin = (int) ((position + positionOffset) * activity.screenWidth / 4.0f);
        activity.indicator.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
