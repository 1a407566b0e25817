/*
 * Fills a list with one item_choice_text row per QuestionTypeModel, showing the model's value. It
 * uses the same layout and question_choice TextView as ChargeCoinAdapter. The constructor stores
 * the caller's list as given, and rows are recycled through QuestionTypeViewHolder tags, so each
 * row's view is looked up only once.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.QuestionTypeModel;

import java.util.List;

public class QuestionTypeAdapter extends BaseAdapter {
    private List<QuestionTypeModel> items;
    private LayoutInflater inflater;
    private Context context;

    public QuestionTypeAdapter(Context context, List<QuestionTypeModel> items) {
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
        // Ids are simply positions, so row 2 reports id 2 whatever model it holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionTypeViewHolder holder = null;
        // Inflation and the lookup happen only when no recycled row is supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choice_text, null);
            holder = new QuestionTypeViewHolder(this);
            holder.valueText = (TextView) convertView.findViewById(R.id.question_choice);
            convertView.setTag(holder);
        } else {
            holder = (QuestionTypeViewHolder) convertView.getTag();
        }
        QuestionTypeModel model = items.get(position);
        holder.valueText.setText(model.getValue());
        return convertView;
    }
}
