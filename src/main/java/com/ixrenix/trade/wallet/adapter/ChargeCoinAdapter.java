/*
 * Shows charge records, one row per record, with last update time, amount, status and recharge
 * address. The status is colored green when it equals the localized finished text.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.wallet.model.ChargeCoinModel;

import java.util.List;

public class ChargeCoinAdapter extends BaseListAdapter<ChargeCoinModel> {
    public ChargeCoinAdapter(Context context, List<ChargeCoinModel> items)
    {
        super(context, items);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeCoinViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.coinchargeitem, null);
            holder = new ChargeCoinViewHolder(this);
            holder.time = (TextView)convertView.findViewById(R.id.time);
            holder.amount = (TextView)convertView.findViewById(R.id.amount);
            holder.status = (TextView)convertView.findViewById(R.id.status);
            // The layout's original status colors are saved under the status id tag once, at
            // inflation, so a recycled row can get them back after being painted green.
            holder.status.setTag(R.id.status, holder.status.getTextColors());
            holder.address = (TextView)convertView.findViewById(R.id.address);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ChargeCoinViewHolder)convertView.getTag();
        }

        ChargeCoinModel item = (ChargeCoinModel) getItem(position);
        // Concatenating with "" turns a null value into the text "null" rather than throwing.
        holder.time.setText(""+item.getLastUpdateTime());
        holder.amount.setText(""+item.getAmount());
        String status = context.getResources().getString(R.string.status_finished);
        // The match uses the current locale's status_finished string, so a status sent in another
        // language is never shown green.
        if(item.getStatus().equals(status)) {
            // Finished rows are shown in green; other rows get the layout's original color back.
            holder.status.setTextColor(Color.GREEN);
        } else {
            holder.status.setTextColor((ColorStateList) holder.status.getTag(R.id.status));
        }
        holder.status.setText(item.getStatus());
        holder.address.setText(""+item.getRechargeVirtualAddress());

        return convertView;
    }
}
