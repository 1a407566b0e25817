/*
 * Connects NewsFragment to NewsApiImpl. refresh and requestLike build a request whose listeners
 * point back at this presenter, then add it to one Volley queue shared by every instance. The
 * listeners reach the view, context and session through package fields.
 */
package com.ixrenix.trade.news.newslist;

import android.content.Context;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.news.NewsErrorHelper;
import com.ixrenix.trade.rlfr.SessionManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Drives loading and liking for the news list; it uses a shared Volley queue built from the application context.
 */
public class NewsListPresenterImpl implements NewsListPresenter {

	SessionManager sessionManager;
	NewsListView view;
	Context context;
	private NewsApi api;
	private NewsListStore newsStore;
	private com.android.volley.RequestQueue requestQueue;
	private static com.android.volley.RequestQueue sharedQueue;

	public NewsListPresenterImpl(NewsListView view, Context context) {
		this.view = view;
		this.context = context;
		this.api = new NewsApiImpl();
		this.sessionManager = SessionManager.getInstance();
		this.newsStore = NewsListStore.getInstance();

		this.requestQueue = getSharedQueue(this.context);
	}

	/**
	 * Synchronized lazy creation makes every presenter share one queue. The queue holds the
	 * application context, so it keeps no reference to the fragment's context.
	 */
	private static synchronized com.android.volley.RequestQueue getSharedQueue(Context context) {
		if (sharedQueue == null) {
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return sharedQueue;
	}

	@Override
	public void refresh() {
		JsonRequest<JSONObject> request = api.requestHomeNews(new NewsListResponseListener(this), new NewsListErrorListener(this));
		// The api has set the same retry policy already.
		NewsErrorHelper.setRetryPolicy(request);
		requestQueue.add(request);
	}


	@Override
	public void requestLike(final int position) {
		JsonRequest<JSONObject> request = api.requestLike(position,
				new LikeResponseListener(this, position), new LikeErrorListener(this, position));
		NewsErrorHelper.setRetryPolicy(request);
		requestQueue.add(request);
	}

	@Override
	public List getNewsList() {
		return this.newsStore.getNews();
	}
}
