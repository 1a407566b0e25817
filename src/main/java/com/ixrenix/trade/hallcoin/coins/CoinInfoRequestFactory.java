/*
 * Builds the POST request for the full coin list. createRequest puts a single "created" parameter
 * holding the current Unix time in seconds into a sorted map. buildQuery joins that map into a
 * query string, which ServerConfig turns into the full URL. The fields are per-instance scratch
 * that each call overwrites, so one factory should not build two requests at once.
 */
package com.ixrenix.trade.hallcoin.coins;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.util.ServerConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class CoinInfoRequestFactory implements RequestFactory{

    private JsonRequest<JSONObject> request;
    private SortedMap<String, String> params;
    private String query = null;
    private Iterator iterator = null;
    private Map.Entry entry;
    private Object key, value;
    private String url;

    @Override
    public JsonRequest<JSONObject> createRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // 请求Map
        params = new TreeMap<String, String>();
        // 请求参数
        params.put("created", timestamp());
        // url设置
        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/allcoininfo.html?%s", buildQuery(params)));

        // Method code 1 is Volley's Request.Method.POST; the parameters still travel in the URL
        // query, and no JSON body is passed.
        request = new com.android.volley.toolbox.JsonObjectRequest(1,
                url, listener, errorListener);
        ErrorHandler.applyRetryPolicy(request);

        return request;
    }

    /**
     * 生成时间缀
     */
    public String timestamp() {
        // Milliseconds divided by 1000 with integer division, e.g. 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 生成请求参数
     */
    public String buildQuery(SortedMap<String, String> map) {
        // Starting from "" rather than null keeps the first concatenation from producing the text
        // "null".
        query = ""; // 此处不要NULL
        iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            key = entry.getKey();
            value = entry.getValue();
            query = query + key + "=" + value + "&";
        }
        // Each entry adds "key=value&", and the final character is dropped to remove the trailing
        // '&'. For example, {created=12345} becomes "created=12345". An empty map would leave ""
        // and fail here, so callers must pass at least one entry, as createRequest does. Keys come
        // out in TreeMap order.
        return query.substring(0, query.length() - 1);
    }
}
