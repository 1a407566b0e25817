/*
 * Keeps the banner's page indicator in step with the pager by passing each newly selected page
 * index to it.
 */
package com.ixrenix.trade.news.newslist;

import android.support.v4.view.ViewPager;

import com.ixrenix.trade.widget.CycleIndicator;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final NewsFragment fragment;
	final CycleIndicator indicator;
	
	BannerPageChangeListener(NewsFragment fragment, CycleIndicator indicator) {
		this.fragment = fragment;
		this.indicator = indicator;
	}
	
	@Override
	public void onPageSelected(int arg0) {
		// NewsFragment gives the indicator a page count of 2, matching its two banner images.
		indicator.setCurrentIndex(arg0);
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {	
	}
}
