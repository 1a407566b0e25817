package com.ixrenix.trade.news.newslist;

import com.android.volley.r;
import com.android.volley.s;
import com.android.volley.toolbox.aa;
import com.android.volley.toolbox.d;
import com.ixrenix.trade.rlfr.RequestHelper;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Builds and queues the news list requests; the fields are overwritten on each call.
 */
public class NewsApiImpl implements NewsApi {

    private SortedMap<String, String> params;

    private String url;

    private aa request;

    @Override
    public aa requestLike(final int position, s<JSONObject> sListener, r eListener) {
        params = new TreeMap<String, String>();
        params.put("id", CommonUtil.intToString(position));
        // Adds a timestamp to each query, so no two URLs match and responses are not reused from
        // cache.
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/news_like.html?%s", CommonUtil.buildQueryString(params)));

        // Method 1 is a POST; the parameters still travel in the query string.
        request = new d(1, url,
                sListener, eListener);

        // Queued here and also by the presenter after the retry policy is set, so the same request
        // goes on two queues.
        RequestHelper.addToQueue(request);

        return request;
    }

    @Override
    public aa requestHomeNews(s<JSONObject> sListener,
                                              r eListener) {
        params = new TreeMap<String, String>();
        params.put("created", CommonUtil.currentTimestamp());
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/home_news.html?%s", CommonUtil.buildQueryString(params)));

        // Method 0 is a GET.
        request = new d(0, url, sListener, eListener);
        RequestHelper.addToQueue(request);

        return request;
    }
}
