/*
 * When a like request fails, clears the liked flag that LikeClickListener set in the store for
 * this id. The view then ends the refresh and shows the error toast.
 */
package com.ixrenix.trade.news.newslist;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LikeErrorListener implements Response.ErrorListener {

	final NewsListPresenterImpl presenter;
	final int position;
	
	LikeErrorListener(NewsListPresenterImpl presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		NewsListStore.getInstance().setLiked(position, false);
		presenter.view.showError(volleyError);
	}
}
