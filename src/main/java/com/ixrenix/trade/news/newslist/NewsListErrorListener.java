/*
 * Sends a failed home news request to the view, which redraws the list, stops the pull-to-refresh
 * indicator and shows a toast.
 */
package com.ixrenix.trade.news.newslist;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NewsListErrorListener implements Response.ErrorListener {

    final NewsListPresenterImpl presenter;

    NewsListErrorListener(NewsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.view.showError(volleyError);
    }
}
