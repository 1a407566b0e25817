/*
 * Abstract list adapter that holds the caller's item list and a layout inflater for subclasses.
 * The count and items come straight from that list, and each position doubles as the item id.
 */
package com.ixrenix.trade.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public  abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * The list is kept by reference, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    protected List<T> items;
    protected LayoutInflater inflater;
    public Context context;

    public BaseListAdapter(Context context, List<T> items) {
        // 初始化
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem reads while holding the list's monitor, so it waits for code that holds the same
        // lock; getCount reads without it.
        synchronized (items) {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
