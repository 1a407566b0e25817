/*
 * Lists CoinAddressListModel entries in item_coin_address rows, each showing the entry's address
 * and remark in two TextViews. The list passed to the constructor is stored as given and read on
 * every getCount, getItem and getView call. Each row is inflated once and then reused through the
 * CoinAddressViewHolder kept as its tag.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.newadd.model.CoinAddressListModel;

import java.util.List;

public class CoinAddressAdapter extends BaseAdapter {
    private List<CoinAddressListModel> items;
    protected LayoutInflater inflater;
    private Context context;

    public CoinAddressAdapter(Context context, List<CoinAddressListModel> items) {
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
        CoinAddressViewHolder holder = null;
        // Only a fresh row pays for inflation and the two lookups; a recycled row takes its views
        // from the tagged holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coin_address, null);
            holder = new CoinAddressViewHolder(this);
            holder.addressText = (TextView) convertView.findViewById(R.id.text_address);
            holder.remarkText = (TextView) convertView.findViewById(R.id.text_remark);
            convertView.setTag(holder);
        } else {
            holder = (CoinAddressViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row never keeps the previous entry's
        // address or remark.
        holder.addressText.setText(items.get(position).getAddress());
        holder.remarkText.setText(items.get(position).getRemark());
        return convertView;
    }
}
