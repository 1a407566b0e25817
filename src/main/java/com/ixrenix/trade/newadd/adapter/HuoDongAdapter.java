/*
 * Shows HuoDongModel records in item_huodong rows with type, amount, last-update time and a state
 * label. The label is one of two string resources, picked by the model's boolean state and looked
 * up through the context given to the constructor. The constructor stores the caller's list as
 * given. Each row is inflated once and then reused through the HuoDongViewHolder tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.HuoDongModel;

import java.util.List;

public class HuoDongAdapter extends BaseAdapter {
    private List<HuoDongModel> items;
    protected LayoutInflater inflater;
    private Context context;

    public HuoDongAdapter(Context context, List<HuoDongModel> items) {
        this.items = items;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HuoDongViewHolder holder = null;
        // A fresh row is inflated and its four TextViews are looked up once; later binds read them
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_huodong, null);
            holder = new HuoDongViewHolder(this);
            holder.typeText = (TextView) convertView.findViewById(R.id.text_activity_type);
            holder.amountText = (TextView) convertView.findViewById(R.id.text_activity_num);
            holder.statusText = (TextView) convertView.findViewById(R.id.text_activity_statu);
            holder.updateTimeText = (TextView) convertView.findViewById(R.id.text_activity_time);
            convertView.setTag(holder);
        } else {
            holder = (HuoDongViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each bind, so no text survives from the model a recycled row
        // showed before.
        HuoDongModel model = items.get(position);
        holder.typeText.setText(model.getFtype_s());
        holder.amountText.setText(model.getFamount());
        holder.updateTimeText.setText(model.getFlastupdate());
        // A true state selects text_czm_dh and a false one selects text_czm_nodu. The string is
        // resolved from the resources on each bind.
        if (model.isFstate()) {
            holder.statusText.setText(context.getResources().getString(R.string.text_czm_dh));
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.text_czm_nodu));
        }
        return convertView;
    }

}
