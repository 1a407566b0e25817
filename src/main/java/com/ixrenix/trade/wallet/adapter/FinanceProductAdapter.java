/*
 * Fills a finance product row from a FinanceProduct. The row shows a title built from the product
 * name and days, the tag and subtitle, and three amounts at four decimals. It also shows a
 * redeemable or non-redeemable label, the start and end dates, and the redeem date in the remark
 * view. Rows reuse a FinanceProductViewHolder kept in the view's tag.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.wallet.data.FinanceProduct;

import java.util.List;

public class FinanceProductAdapter extends BaseListAdapter<FinanceProduct> {
    public FinanceProductAdapter(Context context, List<FinanceProduct> items)
    {
        super(context, items);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FinanceProductViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.finance_product_item, null);
            holder = new FinanceProductViewHolder(this);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.tag = (TextView)convertView.findViewById(R.id.tag);
            holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
            holder.principal = (TextView)convertView.findViewById(R.id.principal);
            holder.income = (TextView)convertView.findViewById(R.id.income);
            holder.expectedIncome= (TextView)convertView.findViewById(R.id.expectedIncome);
            holder.statusText = (TextView)convertView.findViewById(R.id.statusText);
            holder.startDate = (TextView)convertView.findViewById(R.id.startDate);
            holder.endDate = (TextView)convertView.findViewById(R.id.endDate);
            holder.remark = (TextView)convertView.findViewById(R.id.remark);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FinanceProductViewHolder)convertView.getTag();
        }

        FinanceProduct item = (FinanceProduct)getItem(position);
        // The title joins the name and day count before the fixed 天理财 suffix, so name "A" with 30
        // days gives "A30天理财".
        holder.title.setText(String.format("%s%d天理财", item.getProductName(), item.getDays()));
        String tag = item.getTag();
        holder.tag.setText(tag);
        holder.subtitle.setText(item.getSubtitle());
        // Values pass through CommonUtil.floorToFourDecimals before %.4f. When that leaves at most
        // four places, the format only pads, so 2.5 shows as 2.5000.
        holder.principal.setText(String.format("%.4f", CommonUtil.floorToFourDecimals(item.getPrincipal())));
        holder.income.setText(String.format("%.4f", CommonUtil.floorToFourDecimals(item.getIncome())));
        holder.expectedIncome.setText(String.format("%.4f", CommonUtil.floorToFourDecimals(item.getExpectedIncome())));
        // isRedeemable alone chooses between the redable and unredable strings.
        if(item.isRedeemable()){
            holder.statusText.setText(context.getResources().getString(R.string.redable));
        }else{
            holder.statusText.setText(context.getResources().getString(R.string.unredable));
        }
        holder.startDate.setText(item.getStartDate());
        holder.endDate.setText(item.getEndDate());
        // The remark view shows the redeem date, not free text.
        holder.remark.setText(item.getRedeemDate());
        return convertView;
    }
}
