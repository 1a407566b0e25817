/*
 * Parses the home news reply into NewsItems in the shared NewsListStore, then tells the view. For
 * each item it also keeps a per-user preference entry whose isz value, 1 once a like has
 * succeeded, is passed into the item's featured flag, so NewsAdapter disables that item's like
 * button.
 */
package com.ixrenix.trade.news.newslist;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.news.model.NewsItem;
import com.ixrenix.trade.util.DebugLog;
import com.ixrenix.trade.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsListResponseListener implements Response.Listener<JSONObject> {

    final NewsListPresenterImpl presenter;

    NewsListResponseListener(NewsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            DebugLog.logDebug("requestNewsList", jsonObject.toString());

            int code = jsonObject.getInt("resultCode");
            Bundle bundle;

            switch (code) {
                case 10000:

                    // Old items are dropped before parsing. A reply that fails halfway leaves only
                    // the items added before the failure, and onNewsLoaded is not called.
                    NewsListStore.getInstance().clearNews();

                    // resultMsg carries the list as a JSON string, parsed here into an array.
                    JSONArray array = new JSONArray(
                            jsonObject.getString("resultMsg"));

                    for (int i = 0; i < array.length(); i++) {
                        // An element that is not an object throws ClassCastException, which the
                        // outer handler catches.
                        JSONObject jo = (JSONObject) array.get(i);
                        int id = jo.getInt("id");
                        String title = jo
                                .getString("title");
                        // titleimg goes into the content field, which NewsAdapter loads as the row
                        // image.
                        String content = jo
                                .getString("titleimg");
                        String date = jo.getString("date");
                        // A null or absent like becomes 0 and a null or absent keyword becomes an
                        // empty string; the other fields are required and throw if missing.
                        int likeCount = jo.isNull("like") ? 0
                                : jo.getInt("like");
                        String keyword = jo.isNull("keyword") ? ""
                                : jo.getString("keyword");

                        // like state is stored per news id and user
                        String key = id + "_"
                                + presenter.sessionManager.getUserInfo().getUserId();

                        String likeString = (String) PrefsUtil
                                .getPreference(presenter.context, key, "");

                        // With no entry yet, this records isz 0 for this id and user and adds the
                        // item as not featured.
                        if (likeString.equals("")) {
                            JSONObject likeObject = new JSONObject();
                            try {
                                likeObject.put("isz", 0);
                                String likeObjectStr = likeObject.toString();
                                PrefsUtil.putPreference(presenter.context, key, likeObjectStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            NewsListStore.getInstance().getNews()
                                    .add(new NewsItem(id, title, content, date, likeCount,
                                            false, keyword));
                            continue;
                        }

                        JSONObject likeObject = new JSONObject(likeString);
                        // Only an isz of 1 marks the item featured; any other value is treated
                        // like 0.
                        if (1 == likeObject.getInt("isz")) {
                            NewsListStore.getInstance().getNews()
                                    .add(new NewsItem(id, title, content, date, likeCount,
                                            true, keyword));
                        } else {
                            NewsListStore.getInstance().getNews()
                                    .add(new NewsItem(id, title, content, date, likeCount,
                                            false, keyword));
                        }

                    }

                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    // Type 0 marks a list load; NewsFragment ignores the bundle.
                    presenter.view.onNewsLoaded(bundle);
                    break;
                case 10001:

                    // For code 10001 the list is emptied and onNewsEmpty redraws and ends the
                    // refresh. Other codes call no view method, so nothing ends the refresh here.
                    NewsListStore.getInstance().getNews().clear();
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    presenter.view.onNewsEmpty(bundle);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
