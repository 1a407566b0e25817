/*
 * Keeps the tab strip and the current coin in step with the address pager. A selected page
 * highlights its tab and loads coinName and coinId through the activity's getters, which take
 * indexes 1 to 3 for pages 0 to 2. Any other position changes nothing.
 */
package com.ixrenix.trade.newadd.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class WalletAddressPageChangeListener implements ViewPager.OnPageChangeListener {
    final WalletAddressActivity activity;

    WalletAddressPageChangeListener(WalletAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.selectTab(activity.tabOne);
                activity.coinName =  activity.getCoinName(1);
                activity.coinId = activity.getCoinId(1);
                break;
            case 1:
                activity.selectTab(activity.tabTwo);
                activity.coinName = activity.getCoinName(2);
                activity.coinId = activity.getCoinId(2);
                break;
            case 2:
                activity.selectTab(activity.tabThree);
                activity.coinName = activity.getCoinName(3);
                activity.coinId = activity.getCoinId(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)activity.cursorImage.getLayoutParams();
        // The cursor moves a third of screenWidth per page: with screenWidth 1080, position 1 and
        // offset 0.5, the margin is 1.5 * 1080 / 3 = 540 pixels.
        params.leftMargin = (int)((position + positionOffset) * activity.screenWidth / 3);
        activity.cursorImage.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // 当页面状态改变时调用
    }
}
