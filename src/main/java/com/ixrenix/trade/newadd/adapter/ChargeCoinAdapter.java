/*
 * Supplies a list widget with one text row per ChargeCoinModel, showing only the model's name in
 * the item_choice_text layout. The constructor stores the caller's list as given, and a
 * LayoutInflater built from the context. getView inflates a row only when it is not handed a
 * recycled one, and caches that row's TextView in a ChargeCoinViewHolder set as the view's tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;

import java.util.List;

public class ChargeCoinAdapter extends BaseAdapter {
    private List<ChargeCoinModel> items;
    private LayoutInflater inflater;
    private Context context;

    public ChargeCoinAdapter(Context context, List<ChargeCoinModel> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so row 3 reports id 3 whatever model it holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeCoinViewHolder holder = null;
        // A null convertView means no row is being recycled; otherwise the holder tagged on at
        // first inflation is reused, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choice_text, null);
            holder = new ChargeCoinViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.question_choice);
            convertView.setTag(holder);
        } else {
            holder = (ChargeCoinViewHolder) convertView.getTag();
        }
        ChargeCoinModel model = items.get(position);
        holder.nameText.setText(model.getName());
        return convertView;
    }
}
