/*
 * Renders CurrentLeverApplyModel records as item_current_lever rows showing type, creation time, a
 * repay amount, a poundage amount and the rate. A mode fixed at construction decides whether rows
 * show a hint text or an action button. The button's LeverReturnClickListener opens
 * LeverReturnActivity with that row's model, and it reads this adapter's package-visible context
 * field to do so. Rows are recycled through CurrentLeverApplyViewHolder tags.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.CurrentLeverApplyModel;

import java.util.List;

public class CurrentLeverApplyAdapter extends BaseAdapter {
    private List<CurrentLeverApplyModel> items;
    private LayoutInflater inflater;
    /**
     * Package-visible; LeverReturnClickListener reads it to build and start its Intent.
     */
    Context context;
    /**
     * Any value other than 1, including the default 0, shows the hint and hides the button.
     */
    private int mode = 0;//mode=1时显示归还按钮

    public CurrentLeverApplyAdapter(Context context, List<CurrentLeverApplyModel> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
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
        CurrentLeverApplyViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_current_lever, null);
            holder = new CurrentLeverApplyViewHolder(this);
            holder.typeText = (TextView) convertView.findViewById(R.id.lever_type);
            holder.timeText = (TextView) convertView.findViewById(R.id.lever_time);
            holder.actionHint = (TextView) convertView.findViewById(R.id.return_status);
            holder.actionButton = (Button) convertView.findViewById(R.id.lever_return);
            holder.repayText = (TextView) convertView.findViewById(R.id.lever_should_return);
            holder.poundageText = (TextView) convertView.findViewById(R.id.lever_sxf);
            holder.rateText = (TextView) convertView.findViewById(R.id.lever_fl);
            convertView.setTag(holder);
        } else {
            holder = (CurrentLeverApplyViewHolder) convertView.getTag();
        }
        // Cast back from getItem's Object return; it is the same element that items.get(position)
        // gives.
        final CurrentLeverApplyModel model = (CurrentLeverApplyModel) getItem(position);
        holder.typeText.setText(model.getFleverType());
        holder.timeText.setText(model.getFcreateTime());
        // A type of exactly "CNY" shows the Frestrepay and Fpoundage values; any other type, such
        // as "BTC", shows the ...num variants instead. equals is called on the type, so the type
        // must be non-null.
        if (model.getFleverType().equals("CNY")) {
            // Concatenating with "" turns the value into a String whatever its type, so the
            // CharSequence overload of setText is the one called.
            holder.repayText.setText("" + model.getFrestrepay());
            holder.poundageText.setText("" + model.getFpoundage());
        } else {
            holder.repayText.setText("" + model.getFrestrepaynum());
            holder.poundageText.setText("" + model.getFpoundagenum());
        }
        holder.rateText.setText("" + model.getFrate());
        // In mode 1 a new listener bound to this row's model is set on every bind, which replaces
        // the listener a recycled row still carried.
        if (mode == 1) {
            holder.actionHint.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new LeverReturnClickListener(this, model));
        } else {
            holder.actionHint.setVisibility(View.VISIBLE);
            holder.actionButton.setVisibility(View.GONE);
        }
        return convertView;
    }
}
