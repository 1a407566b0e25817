/*
 * Shared list with an int count, created on the first getInstance call. Callers set the count, and
 * it is not tied to the list size; clear empties the list and sets the count to 0.
 */
package com.ixrenix.trade.wallet.model;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordStore {

	private static TradeRecordStore instance;
	private int count = 0;
	private List items = new ArrayList();

	private TradeRecordStore() {

	}

	public static TradeRecordStore getInstance() {
		if (instance == null) {
			instance = new TradeRecordStore();
		}

		synchronized (instance) {
			return instance;
		}
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void clear() {
		this.items.clear();

		this.count = 0;
	}

	public List getItems() {
		return this.items;
	}

}
