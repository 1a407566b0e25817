/*
 * Lists QuestionRecordModel entries in item_question_record rows with type, creation time,
 * description and a status label. It extends BaseListAdapter rather than BaseAdapter and uses the
 * inherited items, inflater and context fields; the base constructor receives the context and the
 * list. Each row's views are looked up once and reused through the QuestionRecordViewHolder tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.newadd.model.QuestionRecordModel;

import java.util.List;

public class QuestionRecordAdapter extends BaseListAdapter<QuestionRecordModel> {

    public QuestionRecordAdapter(Context context, List<QuestionRecordModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionRecordViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_question_record, null);
            holder = new QuestionRecordViewHolder(this);
            holder.typeText = (TextView) convertView.findViewById(R.id.question_type);
            holder.statusText = (TextView) convertView.findViewById(R.id.question_statues);
            holder.timeText = (TextView) convertView.findViewById(R.id.question_createtime);
            holder.descText = (TextView) convertView.findViewById(R.id.question_content);
            convertView.setTag(holder);

        } else {
            holder = (QuestionRecordViewHolder) convertView.getTag();
        }
        // A status of 2 shows text_quesiton_deal in the Main colour, and every other value, 1
        // included, shows text_question_nodeal in new_edit_hint. QuestionDetailAdapter tests for 1
        // instead, so a status of 3 gets the nodeal text here but the deal text there.
        if (items.get(position).getFstatus() == 2) {
            holder.statusText.setText(context.getResources().getString(R.string.text_quesiton_deal));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.Main));
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.text_question_nodeal));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.new_edit_hint));
        }
        holder.typeText.setText(items.get(position).getFtype_s());
        holder.timeText.setText(items.get(position).getFcreateTime());
        // Concatenating with "" passes setText a String, so a null description shows as the text
        // "null".
        holder.descText.setText(items.get(position).getFdesc() + "");
        return convertView;
    }
}
