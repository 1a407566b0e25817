/*
 * Fills the grid cells of a coin picker from HallCoinInfo items, reusing views through
 * HallCoinHolder. Each cell shows the shortname, the last price after the currency symbol, and the
 * icon. The item's selected flag decides whether the name and price are red with the mark shown,
 * or gray with the mark hidden. Selection lives on the items themselves; the adapter only reads
 * it, so moving the highlight means changing the flags and redrawing the grid.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ImageLoaderUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.List;

public class HallCoinListAdapter extends BaseListAdapter<HallCoinInfo> {

    public HallCoinListAdapter(Context context, List<HallCoinInfo> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast is needed because the Adapter contract's getItem returns Object.
        HallCoinInfo entity = (HallCoinInfo) getItem(position);
        HallCoinHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.coin_gridview_layout, null);
            holder = new HallCoinHolder(this);
            holder.selectedMark = (ImageView)convertView.findViewById(R.id.selected_mark);
            holder.image = (ImageView)convertView.findViewById(R.id.iv_coin_image);
            holder.nameText = (TextView)convertView.findViewById(R.id.trade_chose_coin_name);
            holder.priceText = (TextView)convertView.findViewById(R.id.trade_chose_coin_price);
            convertView.setTag(holder);
        } else {
            holder = (HallCoinHolder) convertView.getTag();
        }

        // Both branches set text, colour and mark visibility, so a recycled cell never keeps the
        // other state's look.
        if(entity.isM_isSelected())
        {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.red_trade_color));
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.nameText.setText(entity.getShortname());
            // The currency symbol is placed before the price formatted by formatTwoDecimals.
            holder.priceText.setText(CommonUtil.getCurrencySymbol()+String.format("%s", CommonUtil.formatTwoDecimals(entity.getLast())));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.red_trade_color));
        }
        else
        {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.hall_coin_item_gray_text_color));
            holder.selectedMark.setVisibility(View.INVISIBLE);
            holder.nameText.setText(entity.getShortname());
            holder.priceText.setText(CommonUtil.getCurrencySymbol()+String.format("%s", CommonUtil.formatTwoDecimals(entity.getLast())));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.hall_coin_item_gray_text_color));
        }

        // The icon URL is the API host followed by the coin's m_url path.
        ImageLoaderUtil.displayImage(context, ServerConfig.API_HOST + entity.getM_url(), holder.image, R.drawable.default_icon);

        return convertView;
    }
}
