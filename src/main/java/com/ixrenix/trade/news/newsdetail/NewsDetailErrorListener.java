package com.ixrenix.trade.news.newsdetail;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.ixrenix.trade.news.NewsErrorHelper;

/**
 * Ends the loading and reports detail request failures as a toast through the shared error helper.
 */
class NewsDetailErrorListener implements Response.ErrorListener {

    final NewsDetailActivity activity;

    NewsDetailErrorListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        NewsErrorHelper.showVolleyError(activity.context, error);
    }
}
