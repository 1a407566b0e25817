package com.ixrenix.trade.news.newslist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh callbacks; only the pull from the start is wired, to a full reload.
 */
class RefreshListener implements com.handmark.pulltorefresh.library.l<ListView> {

	final NewsFragment fragment;
	
	RefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		fragment.presenter.refresh();
	}
	
	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
	}
}
