/*
 * Callbacks through which a news list presenter reports loaded items, an empty result or a network
 * failure.
 */
package com.ixrenix.trade.news.newslist;

import android.os.Bundle;

import com.android.volley.VolleyError;

/**
 * 新闻列表页面, presenter 回调
 */
public interface NewsListView {

	void onNewsLoaded(Bundle bundle);

	void onNewsEmpty(Bundle bundle);

	void showError(VolleyError error);
}
