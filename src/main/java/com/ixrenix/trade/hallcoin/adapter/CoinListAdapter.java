/*
 * Builds the rows of the market coin list from HallCoinInfo items, reusing views through
 * CoinListHolder. Each row shows the name, last, high and low prices, volume, percent change, a
 * market tag and the coin icon. The change colour follows the sign of getResult. The last-price
 * colour and arrow compare the current price with the previous snapshot in HallCoinStorage, so
 * arrows appear only after archiveCoins has stored a snapshot that contains the same id.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ImageLoaderUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.List;

public class CoinListAdapter extends BaseListAdapter<HallCoinInfo> {

    public CoinListAdapter(Context context, List<HallCoinInfo> items) {
        super(context, items);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the coin id, not the position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HallCoinInfo entity = items.get(position);

        CoinListHolder holder;
        if (convertView == null) {
            // With a null root, layout attributes on the layout's root element are ignored.
            convertView = inflater.inflate(R.layout.coin_listview_layout, null);

            holder = new CoinListHolder(this);
            holder.image = (ImageView)convertView.findViewById(R.id.coin_icon_image);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.coin_name_txt);
            holder.lastPriceText = (TextView) convertView
                    .findViewById(R.id.last_price_txt);
            holder.trendArrow = (ImageView) convertView
                    .findViewById(R.id.right_arrow_img);
            holder.highText = (TextView) convertView.findViewById(R.id.high_data_txt);
            holder.lowText = (TextView) convertView.findViewById(R.id.low_data_txt);
            holder.volumeText = (TextView) convertView.findViewById(R.id.volume_data_txt);
            holder.changeText = (TextView) convertView.findViewById(R.id.changing_txt);
            holder.marketTag = (TextView) convertView.findViewById(R.id.market_txt);
            // The holder is stored on the view, so recycled rows skip these findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CoinListHolder) convertView.getTag();
        }

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.nameText.setText(""+entity.getName());
        holder.lastPriceText.setText(String.format("%s", CommonUtil.formatTwoDecimals(entity.getLast())));
        holder.highText.setText(String.format("%s", CommonUtil.formatTwoDecimals(entity.getHigh())));
        holder.lowText.setText(String.format("%s", CommonUtil.formatTwoDecimals(entity.getLow())));

        holder.volumeText.setText(CommonUtil.formatAmount(entity.getVol()));

        // getResult is printed as-is with two decimals and a percent sign, so 1.5 shows as
        // "1.50%".
        holder.changeText.setText(String.format("%.2f%%", entity.getResult()
        ));
        // equals is called on this value, so a null shortname throws a NullPointerException below.
        String category = entity.getShortname();

        String tagMark;
        // BTC, LTC and ANS each get their own letter. Every other shortname is tagged E.
        if(category.equals("BTC"))
        {
            tagMark = "B";
            holder.marketTag.setText(context.getResources().getString(R.string.hall_coin_tag)+"("+tagMark+")");
        }
        else if(category.equals("LTC"))
        {
            tagMark = "Ł";
            holder.marketTag.setText(context.getResources().getString(R.string.hall_coin_tag)+"("+tagMark+")");
        }
        else if(category.equals("ANS"))
        {
            tagMark = "A";
            holder.marketTag.setText(context.getResources().getString(R.string.hall_coin_tag)+"("+tagMark+")");
        }
        else
        {
            tagMark = "E";
            holder.marketTag.setText(context.getResources().getString(R.string.hall_coin_tag)+"("+tagMark+")");
        }

        // Every branch sets a colour, which recycled rows need so an earlier row's colour does not
        // remain.
        if (entity.getResult() > 0) {
            holder.changeText.setTextColor(context.getResources()
                    .getColor(R.color.green_trade_color));

        } else if (entity.getResult() < 0) {
            holder.changeText.setTextColor(context.getResources()
                    .getColor(R.color.gray_trade_color));
        } else
            holder.changeText.setTextColor(context.getResources()
                    .getColor(R.color.white_trade_color));

        // This is null when the id was not in the last snapshot, and the neutral branch then runs.
        // Example with a previous price of 100: 101 gives a green price and an up arrow, 99 gives
        // gray and a down arrow, and 100 gives white with the arrow hidden.
        HallCoinInfo previousInformation = HallCoinStorage.getInstance().findPreviousCoin(entity.getId());
        if(previousInformation != null && entity.getLast() > previousInformation.getLast()){
            holder.lastPriceText.setTextColor(context.getResources()
                    .getColor(R.color.green_trade_color));
            holder.trendArrow.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.hall_arrow_up_icon));
            holder.trendArrow.setVisibility(View.VISIBLE);
        }
        else if(previousInformation != null && entity.getLast() < previousInformation.getLast()){
            holder.lastPriceText.setTextColor(context.getResources()
                    .getColor(R.color.gray_trade_color));
            holder.trendArrow.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.hall_arrow_down_icon));
            holder.trendArrow.setVisibility(View.VISIBLE);
        }
        else {
            holder.lastPriceText.setTextColor(context.getResources().getColor(R.color.white_trade_color));
            // INVISIBLE hides the arrow but keeps its space in the layout.
            holder.trendArrow.setVisibility(View.INVISIBLE);
        }

        // The icon URL is the API host followed by the coin's m_url path.
        ImageLoaderUtil.displayImage(context, ServerConfig.API_HOST + entity.getM_url(), holder.image, R.drawable.default_icon);

        return convertView;
    }
}
