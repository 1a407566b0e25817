/*
 * Immutable order-book level: type, index, price and volume are fixed by the constructor and only
 * read afterwards, so a changed level needs a new object.
 */
package com.ixrenix.trade.hallcoin.entry;

/**
 * 盘口一档：type 1 买盘 / 0 卖盘，index 为档位 0..5
 */
public class DepthItem {

	private int type;
	private int index;
	private double price;
	private double volume;

	public DepthItem(int type, int index, double price, double volume) {
		this.type = type;
		this.index = index;
		this.price = price;
		this.volume = volume;
	}

	public int getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	public double getPrice() {
		return price;
	}

	public double getVolume() {
		return volume;
	}
}
