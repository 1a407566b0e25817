package com.ixrenix.trade.news.newslist;

import com.android.volley.VolleyError;
import com.android.volley.r;

/**
 * Forwards list load failures to the view.
 */
class NewsListErrorListener implements r {

    final NewsListPresenterImpl presenter;

    NewsListErrorListener(NewsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(VolleyError volleyError) {
        presenter.view.showError(volleyError);
    }
}
