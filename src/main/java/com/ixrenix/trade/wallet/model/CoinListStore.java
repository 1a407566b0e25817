/*
 * Process-wide list of CoinItem entries, created on the first getInstance call.
 */
package com.ixrenix.trade.wallet.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CoinListStore {

	private static CoinListStore instance;
	private List<CoinItem> items = new ArrayList<CoinItem>();

	private CoinListStore() {

	}

	public static CoinListStore getInstance() {

		if (instance == null) {
			instance = new CoinListStore();
		}

		synchronized (instance) {
			return instance;
		}
	}

	/**
	 * Scans the list in order and returns the first item with a matching id, or null if none
	 * matches. With duplicate ids, the earliest added item wins.
	 */
	public CoinItem findById(int id) {
		Iterator iterator = this.items.iterator();
		while (iterator.hasNext()) {
			CoinItem item = (CoinItem) iterator.next();
			if (item.getId() == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns the live list, so callers fill the store by adding to it.
	 */
	public List getItems() {
		return this.items;
	}

	public void clear() {
		this.items.clear();
	}

}
