package com.ixrenix.trade.news.newslist;

import com.android.volley.VolleyError;
import com.android.volley.r;

/**
 * On a like failure, clears the liked flag and shows the error.
 */
class LikeErrorListener implements r {

	final NewsListPresenterImpl presenter;
	final int position;
	
	LikeErrorListener(NewsListPresenterImpl presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}
	@Override
	public void a(VolleyError volleyError) {
		NewsListStore.getInstance().setLiked(position, false);
		presenter.view.showError(volleyError);
	}
}
