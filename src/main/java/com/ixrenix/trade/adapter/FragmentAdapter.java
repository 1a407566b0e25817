/*
 * Pager adapter over a fixed list of fragments that writes back whichever fragment the manager
 * actually attaches, so the list holds the live instance.
 */
package com.ixrenix.trade.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	
	public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
		fm.beginTransaction().commit();
	}


	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The manager may return an existing or restored fragment instead of the list's own;
		// storing it keeps anyone reading the list pointed at the attached one.
		Object obj=super.instantiateItem(container, position);
		if (obj instanceof Fragment) {
			if ((fragments.size() > position)) {
				fragments.set(position, (Fragment) obj);
			}
		}
		return obj;
	}
	
	@Override
	public long getItemId(int positon) {
		
		// Ids combine the list size with the position, for example ids 400 to 403 for four
		// fragments; the id is part of the tag the manager uses to find existing fragments.
		return fragments.size() * 100 + positon;
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

}
