/*
 * Renders each OrderModel as a coin asset row. The row shows an icon, the code, price and total to
 * four decimals, and the fee and current rate to two decimals after the currency symbol. It also
 * has two tappable views: the extra view gets a ChargeClickListener and the footer gets a
 * WithdrawClickListener, both built for the row's item on every bind.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ImageLoaderUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.wallet.model.OrderModel;

import java.util.List;

public class CoinAssetAdapter extends BaseListAdapter<OrderModel> {

    public CoinAssetAdapter(Context context, List<OrderModel> items)
    {
        super(context, items);

    }
    @Override
    public int getCount() {
        // This passes straight through to BaseListAdapter, so the row count is the size of the
        // items list.
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoinItemViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.coinassetitem, null);
            holder = new CoinItemViewHolder(this);
            holder.icon = (ImageView)convertView.findViewById(R.id.image);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
            holder.amountText = (TextView)convertView.findViewById(R.id.amount);
            holder.dateText = (TextView)convertView.findViewById(R.id.date);

            holder.statusText = (TextView)convertView.findViewById(R.id.status);
            holder.extra = (TextView)convertView.findViewById(R.id.extra);
            holder.footerText = (TextView)convertView.findViewById(R.id.footer);

            convertView.setTag(holder);
        }
        else
        {
            holder = (CoinItemViewHolder)convertView.getTag();
        }

        OrderModel item = (OrderModel)getItem(position);

        // The icon path comes from the item's note field, joined to the API host; placeholder and
        // error image are both coinempty, through the app's one image loader.
        ImageLoaderUtil.displayImage(context, ServerConfig.API_HOST+item.getNote(), holder.icon, R.drawable.coinempty);

        holder.title.setText(item.getCode());
        String pricettext = context.getResources().getString(R.string.coinPrice);
        // %.4f uses the default locale, so a price of 1.5 shows as the label plus 1.5000, and some
        // locales print a comma instead of a dot.
        holder.subtitle.setText(pricettext+String.format("%.4f",item.getPrice()));
        holder.subtitle.setText(pricettext+String.format("%.4f",item.getPrice()));
        String amounttext = context.getResources().getString((R.string.assetamount));
        holder.amountText.setText(amounttext+String.format("%.4f",item.getTotal()));
        String feetext = context.getResources().getString((R.string.fee));
        // Fee and rate take two decimals after the currency symbol; a fee of 3 shows as the fee
        // label, the symbol and 3.00.
        holder.dateText.setText(feetext+ CommonUtil.getCurrencySymbol()+String.format("%.2f",item.getFee()));

        String costext = context.getResources().getString((R.string.coinprice_now));
        holder.statusText.setText(costext+ CommonUtil.getCurrencySymbol()+String.format("%.2f",item.getRate()));

        // Setting new listeners on every bind replaces those of the item a recycled row showed
        // before, so a tap always acts on the current item.
        holder.extra.setOnClickListener(new ChargeClickListener(this,item));
        holder.footerText.setOnClickListener(new WithdrawClickListener(this,item));

        return convertView;
    }
}
