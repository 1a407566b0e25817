/*
 * Page-change listener for the main pager that brings the tab bar, header title and header left
 * button in line with the selected page. It resets the header right button first and stores the
 * pager's current item in lastTabIndex.
 */
package com.ixrenix.trade.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixrenix.trade.R;
import com.ixrenix.trade.hallcoin.HallCoinStorage;

class MainPageChangeListener implements ViewPager.OnPageChangeListener{

	final MainActivity mainActivity;
	
	MainPageChangeListener(MainActivity ma){
		this.mainActivity=ma;
	}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		mainActivity.resetTradeDrawer();
		mainActivity.lastTabIndex=mainActivity.viewPager.getCurrentItem();
		switch (position) {
		case 0:
			mainActivity.selectTab(mainActivity.tabIndexHome);
			mainActivity.setTitle(mainActivity.getResources().getString(R.string.main_first_page_container));
			mainActivity.setLeftButtonVisible(false);
			break;
		// Every selection of the trade page, by swipe or by setCurrentItem, wires up the drawer.
		// It then reloads the trade fragment with the first coin from HallCoinStorage, replacing
		// whatever coin was shown.
		case 1:
			mainActivity.selectTab(mainActivity.tabIndexTrade);
			mainActivity.setTitle(mainActivity.getResources().getString(R.string.main_trade_container));
			mainActivity.setLeftButtonVisible(true);
			mainActivity.setupTradeDrawer();
			mainActivity.coinBundle =new Bundle();
			mainActivity.coinBundle.putInt("coinID",(HallCoinStorage.getInstance().getFirstCoinId()));
			mainActivity.tradeFragment.onCoinSelected(mainActivity.coinBundle);
			break;
		case 2:
			mainActivity.selectTab(mainActivity.tabIndexNews);
			mainActivity.setTitle(mainActivity.getResources().getString(R.string.main_news_container));
			mainActivity.setLeftButtonVisible(false);
			break;
		case 3:
			mainActivity.selectTab(mainActivity.tabIndexUser);
			mainActivity.setTitle(mainActivity.getResources().getString(R.string.main_setting));
			mainActivity.setLeftButtonVisible(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

}
