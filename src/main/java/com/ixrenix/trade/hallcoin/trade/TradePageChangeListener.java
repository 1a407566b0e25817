/*
 * Keeps the trade screen's tab strip in step with its view pager. Selecting a page marks the
 * change as user-driven, resets all tab colours, then highlights that page's tab. The entrust and
 * history pages also reload their data when the account is logged in, and open the login screen
 * otherwise. Scrolling slides the logo view along under the tabs.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.login.LoginActivity;

class TradePageChangeListener implements ViewPager.OnPageChangeListener {
    final TradeFragment fragment;

    TradePageChangeListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int state) {
        // This flag is what lets PeriodicRefreshTask start refreshing.
        fragment.userInitiated = true;
        fragment.resetTabColors();
        switch (state) {
            case 0:
                fragment.buyTab.setTextColor(fragment.context.getResources().getColor(R.color.Main));
                fragment.buyTab.setSelected(true);
                break;
            case 1:
                fragment.sellTab.setTextColor(fragment.context.getResources().getColor(R.color.Main));
                fragment.sellTab.setSelected(true);
                break;
            case 2:
                fragment.entrustTab.setTextColor(fragment.context.getResources().getColor(R.color.Main));
                fragment.entrustTab.setSelected(true);
                if (fragment.dataManager.getAccountInfo().isLoggedIn())
                    fragment.entrustPage.reloadEntrusts();
                else
                    fragment.getActivity().startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
                break;
            case 3:
                fragment.historyTab.setTextColor(fragment.context.getResources().getColor(R.color.Main));
                fragment.historyTab.setSelected(true);
                if (fragment.dataManager.getAccountInfo().isLoggedIn())
                    fragment.historyPage.reloadHistory();
                else
                    fragment.getActivity().startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
                break;
            // Positions above 3 only get the colour reset.
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int state, float value, int index) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fragment.logoView.getLayoutParams();
        // The margin moves a quarter of the screen width per page. For example, screenWidth 1080,
        // page 1 and offset 0.5 give 1080 * 1.5 / 4 = 405 px, truncated by the int cast.
        lp.leftMargin = (int) (fragment.screenWidth * (value + state) / 4);
        fragment.logoView.setLayoutParams(lp);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
