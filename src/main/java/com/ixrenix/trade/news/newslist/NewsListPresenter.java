/*
 * Loads, likes and exposes news for the list screen; requestLike receives a news id.
 */
package com.ixrenix.trade.news.newslist;

import java.util.List;

public interface NewsListPresenter {

	void refresh();

	void requestLike(int position);

	List getNewsList();
}
