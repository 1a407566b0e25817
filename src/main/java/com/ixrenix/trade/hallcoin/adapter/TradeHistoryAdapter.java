/*
 * Renders finished or cancelled orders with order_manage_item_layout, the same layout
 * TradeOrderAdapter uses, but with the cancel button hidden. Each row shows a status taken from
 * getIsShare, the getUrl text in the coin-name slot, a type label for codes 1 to 4, and labelled
 * price, quantity, amount and fee figures. Views are cached in TradeHistoryHolder when a row is
 * first inflated.
 */
package com.ixrenix.trade.hallcoin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.hallcoin.entry.CoinSummary;
import com.ixrenix.trade.util.CommonUtil;

import java.util.List;

public class TradeHistoryAdapter extends BaseListAdapter<CoinSummary> {

    public TradeHistoryAdapter(Context context, List<CoinSummary> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TradeHistoryHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_manage_item_layout,null);
            holder = new TradeHistoryHolder(this);
            holder.status = (TextView) convertView.findViewById(R.id.manage_item_status);
            holder.coinName = (TextView) convertView
                    .findViewById(R.id.manage_item_coin_name);
            holder.typeLabel = (TextView)convertView
                    .findViewById(R.id.manage_item_commission_type);
            holder.cancelButton = (Button) convertView
                    .findViewById(R.id.manage_item_entrust_cancel);
            holder.priceLabel = (TextView) convertView
                    .findViewById(R.id.manage_item_commission_price_name);
            holder.priceValue = (TextView) convertView
                    .findViewById(R.id.manage_item_commission_price);
            holder.amountLabel = (TextView) convertView
                    .findViewById(R.id.manage_item_transaction_quantity_name);
            holder.amountValue = (TextView) convertView
                    .findViewById(R.id.manage_item_transaction_quantity);
            holder.totalLabel = (TextView) convertView
                    .findViewById(R.id.manage_item_cumulative_transaction_name);
            holder.totalValue = (TextView) convertView
                    .findViewById(R.id.manage_item_cumulative_transaction);
            holder.feeLabel = (TextView) convertView
                    .findViewById(R.id.manage_item_transaction_fee_name);
            holder.feeValue = (TextView) convertView
                    .findViewById(R.id.manage_item_transaction_fee);
            convertView.setTag(holder);
        }
        else{
            holder = (TradeHistoryHolder) convertView.getTag();
        }

        // The item is read after the holder is set up. A null item therefore returns the row,
        // reused or new, without setting any of its text.
        CoinSummary entity = (CoinSummary) getItem(position);
        if (entity == null) {
            return convertView;
        }
        else{
            // An isShare of 1 shows the managed text in gray. Any other value, including 0, shows
            // the cancel mark in red.
            if(entity.getIsShare() == 1){
                holder.status.setText(context.getResources().getText(R.string.trade_manager_transaction_managed));
                holder.status.setTextColor(context.getResources().getColor(R.color.gray_trade_color));
            }
            else{
                holder.status.setText(context.getResources().getText(R.string.trade_manager_cancel_mark));
                holder.status.setTextColor(context.getResources().getColor(R.color.red_trade_color));
            }

            holder.coinName.setText(entity.getUrl());
            // INVISIBLE keeps the button's space, but history rows offer no cancel action.
            holder.cancelButton.setVisibility(View.INVISIBLE);
            // Cleared first, so a recycled row shows an empty type when the code is outside 1–4.
            holder.typeLabel.setText("");
            if(entity.getType() ==1)
            {
                holder.typeLabel.setText(context.getResources().getString(R.string.hall_buy_request));
            }
            if(entity.getType() ==2)
            {
                holder.typeLabel.setText(context.getResources().getString(R.string.hall_sell_request));
            }
            if(entity.getType() ==3)
            {
                holder.typeLabel.setText(context.getResources().getString(R.string.hall_setting_request));
            }
            if(entity.getType() ==4)
            {
                holder.typeLabel.setText(context.getResources().getString(R.string.hall_cassation_request));
            }
            holder.priceLabel.setText(context.getResources().getText(R.string.common_price));
            // Fields map by position: getLast is shown as price, getLow as quantity, getHigh as
            // amount and getVol as fee. Price and amount use formatTwoDecimals, while quantity and
            // fee use formatAmount.
            holder.priceValue.setText(String.format("%s", CommonUtil.formatTwoDecimals(entity.getLast())));
            holder.amountLabel.setText(context.getResources().getText(R.string.common_quantity));
            holder.amountValue.setText(String.format("%s", CommonUtil.formatAmount(entity.getLow())));
            holder.totalLabel.setText(context.getResources().getText(R.string.common_amount));
            holder.totalValue.setText(String.format("%s", CommonUtil.formatTwoDecimals(entity.getHigh())));
            holder.feeLabel.setText(context.getResources().getText(R.string.hall_list_header_transaction_fee));

            holder.feeValue.setText(String.format("%s", CommonUtil.formatAmount(entity.getVol())));

            return convertView;
        }
    }
}
