/*
 * Builds the home list and like requests around the caller's listeners; callers queue the returned
 * requests themselves.
 */
package com.ixrenix.trade.news.newslist;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

public interface NewsApi {

	JsonRequest<JSONObject> requestHomeNews(Response.Listener<JSONObject> sListener, Response.ErrorListener eListener);
	
	JsonRequest<JSONObject> requestLike(int position, Response.Listener<JSONObject> sListener, Response.ErrorListener eListener);
}
