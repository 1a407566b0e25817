package com.ixrenix.trade.news.newslist;

import android.support.v4.view.ed;

import com.ixrenix.trade.widget.CycleIndicator;

/**
 * Keeps the cycle indicator in step with the banner pager.
 */
class BannerPageChangeListener implements ed {

	final NewsFragment fragment;
	final CycleIndicator indicator;
	
	BannerPageChangeListener(NewsFragment fragment, CycleIndicator indicator) {
		this.fragment = fragment;
		this.indicator = indicator;
	}
	
	@Override
	public void a(int arg0) {
		indicator.setCurrentIndex(arg0);
	}
	
	@Override
	public void a(int arg0, float arg1, int arg2) {
	}
	
	@Override
	public void b(int arg0) {	
	}
}
