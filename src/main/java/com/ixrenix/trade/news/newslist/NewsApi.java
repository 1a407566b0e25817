package com.ixrenix.trade.news.newslist;

import com.android.volley.r;
import com.android.volley.s;
import com.android.volley.toolbox.aa;

import org.json.JSONObject;

/**
 * Network calls for the news list; implementations return the built request.
 */
public interface NewsApi {

	aa requestHomeNews(s<JSONObject> sListener, r eListener);
	
	/**
	 * The position argument carries the news id, not a list index.
	 */
	aa requestLike(int position, s<JSONObject> sListener, r eListener);
}
