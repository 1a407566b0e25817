/*
 * Holds one news entry parsed from the home news response, with a mutable like count and mutable
 * liked and featured flags.
 */
package com.ixrenix.trade.news.model;

public class NewsItem {
	private int id;
	private String title;
	/**
	 * NewsListResponseListener fills this from the item's titleimg field, and NewsAdapter loads it
	 * as the row image.
	 */
	private String content;
	private String date;
	private int likeCount;
	/**
	 * The constructor takes no liked value, so every new item starts unliked.
	 * NewsListResponseListener passes the stored like flag into featured instead.
	 */
	private boolean liked = false;
	private boolean featured;
	private String keyword;

	public NewsItem(int id, String title, String content, String date, int likeCount, boolean featured, String keyword) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.date = date;
		this.likeCount = likeCount;
		this.featured = featured;
		this.keyword = keyword;
		this.liked = false;
	}
	
	public void setLikeCount(int likeCount){
		this.likeCount = likeCount;
	}
	
	public void setLiked(boolean liked) {
		this.liked = liked;
	}
	
	public boolean isLiked(){
		return this.liked;
	}
	
	public String getKeyword(){
		return this.keyword;
	}
	
	public void setFeatured(boolean featured){
		this.featured = featured;
	}
	
	public boolean isFeatured(){
		return this.featured;
	}
	
	public int getLikeCount(){
		return this.likeCount;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}
}
