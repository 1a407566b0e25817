/*
 * Keeps AllCashActivity's tab highlight, selected coin and sliding indicator in step with swipes
 * of its pager.
 */
package com.ixrenix.trade.charge.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class AllCashPageChangeListener implements ViewPager.OnPageChangeListener {
	final AllCashActivity activity;

	AllCashPageChangeListener(AllCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
			case 0:

				activity.setTabSelected(activity.rmbTabIndex);
				break;

			case 1:
				activity.setTabSelected(activity.btcTabIndex);
				activity.selectedCoinId = activity.getCoinId(1);
				activity.selectedCoinName = activity.getCoinName(1);
				break;

			case 2:
				activity.setTabSelected(activity.ltcTabIndex);
				activity.selectedCoinId = activity.getCoinId(2);
				activity.selectedCoinName = activity.getCoinName(2);
				break;
			case 3:
				activity.setTabSelected(activity.ethTabIndex);
				activity.selectedCoinId = activity.getCoinId(3);
				activity.selectedCoinName = activity.getCoinName(3);
				break;
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams lp =
				(LinearLayout.LayoutParams) activity.indicator.getLayoutParams();
		// The indicator follows the finger continuously. For example, with a width of 1080,
		// position 1 and offset 0.5, the margin is 1.5 × 270 = 405 px. Division uses 4.0f so
		// fractions survive until the int cast.
		lp.leftMargin = (int) ((position + positionOffset) * activity.screenWidth / 4.0f);
		activity.indicator.setLayoutParams(lp);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

}
