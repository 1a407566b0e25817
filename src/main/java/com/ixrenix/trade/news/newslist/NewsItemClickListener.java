/*
 * Opens NewsDetailActivity for a tapped row, passing the id from NewsAdapter.getItemId, which is
 * the news id. The position is not used because it also counts the list's header rows.
 */
package com.ixrenix.trade.news.newslist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.news.newsdetail.NewsDetailActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;
	
	NewsItemClickListener(NewsFragment fragment) {
		this.fragment = fragment;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.detailIntent = new Intent(fragment.context, NewsDetailActivity.class);
		fragment.detailIntent.putExtra("id", (int) id);
		fragment.startActivity(fragment.detailIntent);
	}

}
