/*
 * Displays a question thread as item_question_detail rows: each row shows a QuestionDetailModel's
 * description and, when its status is not 1, an answer block. Position 0 also shows a status
 * header with the status label and one of two result strings, coloured according to the same
 * status. The constructor's context resolves the strings and colours. Rows are reused through
 * QuestionDetailViewHolder tags.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.QuestionDetailModel;

import java.util.List;

public class QuestionDetailAdapter extends BaseAdapter {
    private List<QuestionDetailModel> items;
    private LayoutInflater inflater;
    private Context context;

    public QuestionDetailAdapter(Context context, List<QuestionDetailModel> items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionDetailViewHolder holder = null;
        if (convertView == null) {
            // A fresh row is inflated and all eight views are cached in the holder; a recycled row
            // skips these lookups.
            convertView = inflater.inflate(R.layout.item_question_detail, null);
            holder = new QuestionDetailViewHolder(this);
            holder.statusText = (TextView) convertView.findViewById(R.id.text_question_type);
            holder.resultText = (TextView) convertView.findViewById(R.id.question_statue);
            holder.titleText = (TextView) convertView.findViewById(R.id.text_createtime);
            holder.descText = (TextView) convertView.findViewById(R.id.text_question_content);
            holder.answerText = (TextView) convertView.findViewById(R.id.text_answer_content);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.question__title_lay);
            holder.answerLayout = (LinearLayout) convertView.findViewById(R.id.answer_lay);
            holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.question_lay);
            convertView.setTag(holder);
        } else {
            holder = (QuestionDetailViewHolder) convertView.getTag();
        }
        QuestionDetailModel model = items.get(position);
        // only the first row shows the status header
        if (position == 0) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusText.setText(model.getFstatus_s());
            // A status of 1 gives text_question_nodeal in new_text_black; any other value, such as
            // 2, gives text_quesiton_deal in the Main colour.
            if (model.getFstatus() == 1) {
                holder.resultText.setText(context.getResources().getString(R.string.text_question_nodeal));
                holder.resultText.setTextColor(context.getResources().getColor(R.color.new_text_black));
            } else {
                holder.resultText.setText(context.getResources().getString(R.string.text_quesiton_deal));
                holder.resultText.setTextColor(context.getResources().getColor(R.color.Main));
            }
        } else {
            // The header is hidden explicitly here because a row view recycled from position 0
            // would otherwise keep it visible.
            holder.statusLayout.setVisibility(View.GONE);
        }
        holder.descText.setText(model.getFdesc());
        // The answer block follows each row's own status rather than the first row's: 1 hides it,
        // and any other value shows it.
        if (model.getFstatus() == 1) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
            // The text is set only when the answer is non-null; concatenating with "" turns the
            // answer into a String.
            if (model.getFanswer() != null) {
                holder.answerText.setText(model.getFanswer() + "");
            }
        }
        return convertView;
    }
}
