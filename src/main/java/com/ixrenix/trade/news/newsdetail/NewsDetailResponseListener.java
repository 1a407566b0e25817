/*
 * Parses the news detail reply and hands its fields to NewsDetailActivity.showNews.
 */
package com.ixrenix.trade.news.newsdetail;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class NewsDetailResponseListener implements Response.Listener<JSONObject> {

    final NewsDetailActivity activity;

    NewsDetailResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject json) {
        Log.d("TAG", json.toString());
        try {
            int code = json.getInt("resultCode");
            switch (code) {
                case 10000:
                    // resultMsg holds the article as a JSON string, so it is parsed a second time.
                    // A missing key throws and skips the rest.
                    JSONObject object = new JSONObject(json.getString("resultMsg"));
                    String title = object.getString("title");
                    String content = object.getString("content");
                    String contentimg = object.getString("contentimg");
                    String date = object.getString("date");
                    // The date goes to the date view, the article text to the other text view.
                    activity.showNews(title, date, contentimg, content);
                    break;
                default:
                    break;
            }

            // Runs for any result code, but not when parsing throws: the catch only prints the
            // trace, and the loading indicator then stays.
            activity.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
