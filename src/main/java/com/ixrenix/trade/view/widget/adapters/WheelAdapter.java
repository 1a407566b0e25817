/*
 * Wraps an array for WheelView, giving its length and each item's String.valueOf text, so null
 * items show as "null".
 */
package com.ixrenix.trade.view.widget.adapters;

import android.content.Context;

/**
 * The items a wheel shows.
 */
public class WheelAdapter<T> {
    private T[] items;

    public WheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
