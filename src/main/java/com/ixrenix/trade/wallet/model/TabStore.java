/*
 * Shared list plus a tab index that starts at 1, created on the first getInstance call. clear
 * empties the list and sets the index back to 1, and getItems returns the live list.
 */
package com.ixrenix.trade.wallet.model;

import java.util.ArrayList;
import java.util.List;

public class TabStore {

	private static TabStore instance;

	private int tabIndex = 1;
	private List items = new ArrayList();

	private TabStore() {
		this.tabIndex = 1;
	}

	public static TabStore getInstance() {
		if (instance == null) {
			instance = new TabStore();
		}

		synchronized (instance) {
			return instance;
		}
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public List getItems() {
		return this.items;
	}

	public void clear() {
		this.items.clear();

		this.tabIndex = 1;
	}

	public int getTabIndex() {
		return tabIndex;
	}

}
