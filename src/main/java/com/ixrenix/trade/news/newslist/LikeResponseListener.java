/*
 * Handles the reply to a like request. On code 10000 it saves the like per news id and user in
 * preferences and updates the store; on 10001 it clears the store's liked flag. Both branches then
 * notify the view, which ignores the bundle, and any other code changes nothing.
 */
package com.ixrenix.trade.news.newslist;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.util.PrefsUtil;

import org.json.JSONObject;

class LikeResponseListener implements Response.Listener<JSONObject> {

	final NewsListPresenterImpl presenter;
	final int position;
	
	LikeResponseListener(NewsListPresenterImpl presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		try {
			int code = jsonObject.getInt("resultCode");
			Bundle bundle;
			
			switch (code) {
			case 10000:
				
				int uid = presenter.sessionManager.getUserInfo().getUserId();

				// position is the news id passed on from LikeClickListener, so this key matches
				// the id_userId key that NewsListResponseListener reads. Writing isz 1 makes the
				// next list load pass true as the item's featured flag.
				String key = position + "_" + uid; 
				
				JSONObject likeObject = new JSONObject();
				try {
					likeObject.put("isz", 1);
					String likeObjectStr = likeObject.toString();
					PrefsUtil.putPreference(presenter.context, key, likeObjectStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				NewsListStore.getInstance().setLiked(position, true);
				NewsListStore.getInstance().updateLikeState(position, true);
				NewsListStore.getInstance().updateLikeCount(position);
				
				bundle = new Bundle();
				bundle.putInt("type", 1);
				presenter.view.onNewsLoaded(bundle);
				break;
			case 10001:

				NewsListStore.getInstance().setLiked(position, false);
				
				bundle = new Bundle();
				bundle.putInt("type", 1);
				presenter.view.onNewsEmpty(bundle);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
