/*
 * Feeds a list view from a list of RechargeRecordModel, one row per record. The count and items
 * come straight from the list, and the row id is the position. getView inflates a row only when
 * none is recycled, and it caches the row's five text views in a RechargeRecordViewHolder kept in
 * the view's tag. Each row shows the order id, bank name, status, amount and time.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.model.RechargeRecordModel;

import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list passed to the constructor is kept by reference. Changes made to it by the caller
     * reach the rows only after the adapter is told the data changed.
     */
    private List<RechargeRecordModel> listData;

    public RechargeRecordAdapter(Context context, List<RechargeRecordModel> listData) {
        this.context = context;
        this.listData = listData;
        this.inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return this.listData.size();
    }

    public Object getItem(int position) {
        return this.listData.get(position);
    }

    public long getItemId(int position) {
        // Row ids are positions, so an id moves to another record when items are inserted or
        // removed.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeRecordViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.chong_record_cell, null);
            viewHolder = new RechargeRecordViewHolder(this);
            viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.chong_oder_value_text);
            viewHolder.bankNameText = (TextView) convertView.findViewById(R.id.chong_bank_value_text);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.asset_value);
            viewHolder.amountText = (TextView) convertView.findViewById(R.id.chong_rmb_value_text);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.chong_time_value_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RechargeRecordViewHolder) convertView.getTag();
        }
        RechargeRecordModel l_obj = (RechargeRecordModel) this.listData.get(position);
        // An empty-string prefix turns the int order id into text and turns a null field into the
        // text null. Status is set without that prefix.
        viewHolder.orderIdText.setText("" + l_obj.getOrderid());
        viewHolder.bankNameText.setText("" + l_obj.getBankName());
        viewHolder.statusText.setText(l_obj.getStatu());
        viewHolder.amountText.setText("" + l_obj.getAmount());
        viewHolder.timeText.setText("" + l_obj.getTime());
        return convertView;
    }
}
