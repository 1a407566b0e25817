/*
 * Handles taps on a news row's like button or like count by sending one like request for that
 * item.
 */
package com.ixrenix.trade.news.adapter;

import android.view.View;

import com.ixrenix.trade.news.model.NewsItem;
import com.ixrenix.trade.news.newslist.NewsFragment;
import com.ixrenix.trade.news.newslist.NewsListStore;

class LikeClickListener implements View.OnClickListener {
	final NewsAdapter adapter;
	final NewsItem item;

	LikeClickListener(NewsAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(!item.isLiked()){
			// NewsFragment.instance is set in the fragment's onCreateView, so a tap needs that
			// view to exist. The store flag is set before any reply arrives, and LikeErrorListener
			// clears it if the request fails.
			NewsFragment.instance.getPresenter().requestLike(item.getId());
			NewsListStore.getInstance().setLiked(item.getId(), true);
		}
	}
}
