/*
 * Starts a new home news load when the user pulls the list down. The pull-up callback is empty
 * because the list only allows pulling from the start.
 */
package com.ixrenix.trade.news.newslist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final NewsFragment fragment;
	
	RefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.presenter.refresh();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
