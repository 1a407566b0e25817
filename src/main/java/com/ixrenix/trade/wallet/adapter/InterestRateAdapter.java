/*
 * Shows TransactionRecord entries as interest rate rows by reusing generic record fields: the
 * title as the name, the amount as a rate fraction and the type as the day count.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.wallet.data.TransactionRecord;

import java.util.List;

public class InterestRateAdapter extends BaseListAdapter<TransactionRecord> {

    public InterestRateAdapter(Context context, List<TransactionRecord> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InterestRateViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.finance_interest_rate_item, null);
            holder = new InterestRateViewHolder(this);
            holder.rate = (TextView)convertView.findViewById(R.id.rate);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.extra = (TextView)convertView.findViewById(R.id.extra);
            holder.days= (TextView)convertView.findViewById(R.id.days);
            convertView.setTag(holder);
        }
        else
        {
            holder = (InterestRateViewHolder)convertView.getTag();
        }

        TransactionRecord item = (TransactionRecord)getItem(position);
        holder.name.setText(item.getTitle());
        // The amount is a fraction scaled to a percent, so 0.0525 becomes 5.25%; %% prints a
        // literal percent sign.
        holder.rate.setText(String.format("%.2f%%", item.getAmount()*100));
        // The type is joined to the day unit string, so a type of 30 shows 30 followed by that
        // unit.
        holder.days.setText(item.getType() + context.getResources().getString(R.string.unit_day));
        return convertView;
    }
}
