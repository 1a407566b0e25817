package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.newadd.model.QuestionRecordModel;

import java.util.List;

/**
 * Question record list built on BaseListAdapter, which supplies items, context and inflater.
 */
public class QuestionRecordAdapter extends BaseListAdapter<QuestionRecordModel> {

    public QuestionRecordAdapter(Context context, List<QuestionRecordModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionRecordViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(2130968721, null);
            holder = new QuestionRecordViewHolder(this);
            holder.typeText = (TextView) convertView.findViewById(2131624631);
            holder.statusText = (TextView) convertView.findViewById(2131624632);
            holder.timeText = (TextView) convertView.findViewById(2131624633);
            holder.descText = (TextView) convertView.findViewById(2131624229);
            convertView.setTag(holder);

        } else {
            holder = (QuestionRecordViewHolder) convertView.getTag();
        }
        // Only status 2 gets the second string and color. Every other status, including unknown
        // ones, gets the first pair.
        if (items.get(position).getFstatus() == 2) {
            holder.statusText.setText(context.getResources().getString(2131231258));
            holder.statusText.setTextColor(context.getResources().getColor(2131558400));
        } else {
            holder.statusText.setText(context.getResources().getString(2131231259));
            holder.statusText.setTextColor(context.getResources().getColor(2131558520));
        }
        holder.typeText.setText(items.get(position).getFtype_s());
        holder.timeText.setText(items.get(position).getFcreateTime());
        // Appending an empty string turns a null description into the text "null" rather than an
        // exception.
        holder.descText.setText(items.get(position).getFdesc() + "");
        return convertView;
    }
}
