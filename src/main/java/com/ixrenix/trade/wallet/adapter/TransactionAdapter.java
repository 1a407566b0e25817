/*
 * Fills a funds detail row from a TransactionRecord. The row shows the order id, title, status,
 * amount, creation time, and the bank name with the last four account digits, plus a fixed holder
 * label. The account view shows the logged-in user's name from SessionManager rather than a field
 * of the record, so every row shows the same name.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.wallet.model.TransactionRecord;

import java.util.List;

public class TransactionAdapter extends BaseListAdapter<TransactionRecord> {
    public TransactionAdapter(Context context, List<TransactionRecord> items)
    {
        super(context, items);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.fundsdetailitem, null);
            holder = new TransactionViewHolder(this);
            holder.orderId = (TextView)convertView.findViewById(R.id.orderId);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            holder.status = (TextView)convertView.findViewById(R.id.status);
            holder.amount = (TextView)convertView.findViewById(R.id.amount);
            holder.account = (TextView)convertView.findViewById(R.id.accountNumber);
            holder.time = (TextView)convertView.findViewById(R.id.time);
            holder.bankInfo = (TextView)convertView.findViewById(R.id.bankinfo);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TransactionViewHolder)convertView.getTag();
        }


        TransactionRecord item = (TransactionRecord)getItem(position);
        // Prefixing "" makes a numeric id display as text, instead of being taken as a string
        // resource id by setText.
        holder.orderId.setText(""+item.getOrderId());
        holder.title.setText(item.getTitle());
        holder.label.setText(context.getResources().getString(R.string.cashing_holder_name));
        String status = item.getStatus();

        holder.status.setText(status);
        holder.amount.setText(item.getAmount()+"");
        holder.account.setText(SessionManager.getInstance().getUserInfo().getUserName());
        holder.time.setText(""+item.getCreateTime());
        // The account number is cut to its last four characters inside full-width parentheses, so
        // bank B with 6222001234 gives B（1234）. A number shorter than four characters makes
        // substring throw.
        holder.bankInfo.setText(item.getBankName() + "（" + item.getAccountNumber().substring(item.getAccountNumber().length()-4) + "）");

        return convertView;
    }
}
