/*
 * Builds Volley JSON requests for the home news list and for a news like, adds a current timestamp
 * to each query and applies the shared retry policy. The requests are returned, not queued.
 */
package com.ixrenix.trade.news.newslist;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.news.NewsErrorHelper;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class NewsApiImpl implements NewsApi {

    /**
     * params, url and request are overwritten on every call, so they hold only the latest
     * request's values.
     */
    private SortedMap<String, String> params;

    private String url;

    private JsonRequest<JSONObject> request;

    @Override
    public JsonRequest<JSONObject> requestLike(final int position, Response.Listener<JSONObject> sListener, Response.ErrorListener eListener) {
        // The value named position becomes the id parameter; LikeClickListener passes the item's
        // news id here through the presenter.
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(position));
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/news_like.html?%s", CommonUtil.buildQueryString(params)));

        request = new JsonObjectRequest(1, url,
                sListener, eListener);

        // The presenter sets the same policy again and queues the request.
        NewsErrorHelper.setRetryPolicy(request);

        return request;
    }

    @Override
    public JsonRequest<JSONObject> requestHomeNews(Response.Listener<JSONObject> sListener,
                                              Response.ErrorListener eListener) {
        // The home list sends only the created timestamp. Method 0 below is GET in Volley's
        // Request.Method.
        params = new TreeMap<String, String>();
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/home_news.html?%s", CommonUtil.buildQueryString(params)));

        request = new JsonObjectRequest(0, url, sListener, eListener);
        NewsErrorHelper.setRetryPolicy(request);

        return request;
    }
}
