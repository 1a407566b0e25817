/*
 * Pager adapter over a list of plain views in which each page object is the view itself, added to
 * the pager when instantiated and removed when destroyed.
 */
package com.ixrenix.trade.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class PageAdapter extends PagerAdapter {

	private ArrayList<View> views;
	
	public PageAdapter(ArrayList<View> views) {
		this.views = views;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);  
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of an exception.
		if (views != null) {
			return views.size();
		} else {
			return 0; 
		}
	}

}
