/*
 * Fills each list row with one BankAccountItem. A row's views are looked up only when the row is
 * first inflated, and a ChargeRecordHolder kept in the view's tag caches them. Each row shows the
 * title, subtitle, amount, fee and time in five text views.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.wallet.data.BankAccountItem;

import java.util.List;

public class BankCardAdapter extends BaseListAdapter<BankAccountItem> {

  public BankCardAdapter(Context context, List<BankAccountItem> items) {
    super(context, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ChargeRecordHolder viewHolder = null;
    // A null convertView means there is no row to recycle. The layout is inflated, the five text
    // views are found once, and the holder is stored as the tag so later calls can skip
    // findViewById.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.charge_record_item, null);
      viewHolder = new ChargeRecordHolder(this);
      viewHolder.time = (TextView) convertView.findViewById(R.id.record_time);
      viewHolder.amount = (TextView) convertView.findViewById(R.id.record_amount);
      viewHolder.status = (TextView) convertView.findViewById(R.id.record_status);
      viewHolder.address = (TextView) convertView.findViewById(R.id.record_address);
      viewHolder.extra = (TextView) convertView.findViewById(R.id.record_extra);

      convertView.setTag(viewHolder);
    } else {
      // Recycled rows carry the holder set in the branch above, so this cast holds only while
      // every row of this adapter is built here.
      viewHolder = (ChargeRecordHolder) convertView.getTag();
    }

    BankAccountItem item = (BankAccountItem) getItem(position);
    // The holder field names do not follow the data they show: time gets the title, amount the
    // subtitle, status the amount and address the fee.
    viewHolder.time.setText(item.getTitle());
    String subtitle = item.getSubtitle();
    String address = subtitle;
    viewHolder.amount.setText(address);
    // CommonUtil.floorToFourDecimals returns a double, and concatenation with an empty string
    // turns it into text.
    viewHolder.status.setText("" + CommonUtil.floorToFourDecimals(item.getAmount()));
    viewHolder.address.setText("" + CommonUtil.floorToFourDecimals(item.getFee()));
    viewHolder.extra.setText(item.getTime());

    return convertView;
  }
}
