/*
 * Process-wide list of news items behind a lazily created, synchronized singleton. getNews returns
 * the live list, so callers fill and read the same object that the update methods change. Each
 * update method scans the whole list and changes every item with a matching id: duplicates all
 * change, and an unknown id changes nothing.
 */
package com.ixrenix.trade.news.newslist;

import com.ixrenix.trade.news.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表数据, 全局一份; 按新闻 id 改条目
 */
public class NewsListStore {
	private static NewsListStore instance;
	private final List<NewsItem> news = new ArrayList<NewsItem>();

	public static synchronized NewsListStore getInstance() {
		if (instance == null) {
			instance = new NewsListStore();
		}
		return instance;
	}

	public List<NewsItem> getNews() {
		return news;
	}

	public void clearNews() {
		news.clear();
	}

	// 点赞动画标记
	public void setLiked(int id, boolean liked) {
		for (NewsItem item : news) {
			if (item.getId() == id) item.setLiked(liked);
		}
	}

	// 已赞 (按钮置灰)
	public void updateLikeState(int id, boolean featured) {
		for (NewsItem item : news) {
			if (item.getId() == id) item.setFeatured(featured);
		}
	}

	public void updateLikeCount(int id) {
		for (NewsItem item : news) {
			if (item.getId() == id) item.setLikeCount(item.getLikeCount() + 1);
		}
	}
}
