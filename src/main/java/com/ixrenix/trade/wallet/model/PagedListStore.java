/*
 * Shared list with a page number that starts at 1, created on the first getInstance call. clear
 * empties the list and sets the page back to 1, and getItems returns the live list.
 */
package com.ixrenix.trade.wallet.model;

import java.util.ArrayList;
import java.util.List;

public class PagedListStore {

	private static PagedListStore instance;
	private int page = 1;
	private List items = new ArrayList();

	private PagedListStore() {

	}

	public static PagedListStore getInstance() {
		if (instance == null) {
			instance = new PagedListStore();
		}

		synchronized (instance) {
			return instance;
		}
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void clear() {
		this.items.clear();

		this.page = 1;
	}

	public int getPage() {
		return this.page;
	}

	public List getItems() {
		return this.items;
	}

}
