package com.ixrenix.trade.news.newslist;

import android.content.Context;

import com.android.volley.toolbox.aa;
import com.android.volley.toolbox.af;
import com.ixrenix.trade.news.NewsErrorHelper;
import com.ixrenix.trade.rlfr.SessionManager;

import java.util.List;

/**
 * Drives loading and liking for the news list; it owns the Volley queue built from the context.
 */
public class NewsListPresenterImpl implements NewsListPresenter {

	SessionManager sessionManager;
	NewsListView view;
	Context context;
	private NewsApi api;
	private NewsListStore newsStore;
	private com.android.volley.m requestQueue;

	public NewsListPresenterImpl(NewsListView view, Context context) {
		this.view = view;
		this.context = context;
		this.api = new NewsApiImpl();
		this.sessionManager = SessionManager.getInstance();
		this.newsStore = NewsListStore.getInstance();

		this.requestQueue = af.a(this.context);
	}

	@Override
	public void refresh() {
		aa request = api.requestHomeNews(new NewsListResponseListener(this), new NewsListErrorListener(this));
		// Sets the retry policy after the api has already queued the request with RequestHelper.
		NewsErrorHelper.setRetryPolicy(request);
		requestQueue.a(request);
	}


	@Override
	public void requestLike(final int position) {
		aa request = api.requestLike(position,
				new LikeResponseListener(this, position), new LikeErrorListener(this, position));
		NewsErrorHelper.setRetryPolicy(request);
		requestQueue.a(request);
	}

	@Override
	public List getNewsList() {
		return this.newsStore.getNews();
	}
}
