/*
 * Holds the looked-up views of one news row, so NewsAdapter finds them once and reuses them when
 * the row is recycled.
 */
package com.ixrenix.trade.news.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	TextView title;
	ImageView image;
	TextView date;
	ImageButton likeButton;
	TextView likeCount;
	TextView keyword;
	private int id;
	final NewsAdapter adapter;

	public ViewHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void setId(int id){
		this.id = id;
	}
}
