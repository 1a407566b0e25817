/*
 * When the banner pager is tapped, opens a fixed web page in whatever app handles ACTION_VIEW. It
 * is the same page the banner layout and the more button open.
 */
package com.ixrenix.trade.news.newslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
	final NewsFragment fragment;

	BannerClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("https://www.coinapp.example/activity/info.html");   
		Intent it = 
				new Intent(Intent.ACTION_VIEW, uri);  
		fragment.startActivity(it);
	}
}
