/*
 * Renders open orders with order_manage_item_layout and wires each row's cancel button to cancel
 * the order shown in that row. The presenter is taken from TradeFragment.currentInstance when the
 * adapter is built, so that instance must be set first. Every OrderCancelListener then uses the
 * same presenter. Rows show the status, the getUrl text as coin name, price, quantity, a total
 * computed as price times quantity, and the fee.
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
import com.ixrenix.trade.hallcoin.trade.TradeFragment;
import com.ixrenix.trade.hallcoin.trade.TradePresenter;
import com.ixrenix.trade.util.CommonUtil;

import java.util.List;

public class TradeOrderAdapter extends BaseListAdapter<CoinSummary> {

    /**
     * Package-private so OrderCancelListener can reach it to call cancelEntrust.
     */
    TradePresenter tradeController;

    public TradeOrderAdapter(Context context, List<CoinSummary> items) {
        super(context, items);
        // Read only once; if a later fragment replaces the presenter, this adapter keeps the old
        // one.
        tradeController = TradeFragment.currentInstance.getController();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TradeOrderHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_manage_item_layout, null);

            holder = new TradeOrderHolder(this);
            holder.status = (TextView)convertView.findViewById(R.id.manage_item_status);
            holder.coinName = (TextView) convertView
                    .findViewById(R.id.manage_item_coin_name);
            holder.typeLabel = (TextView) convertView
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
        } else {
            holder = (TradeOrderHolder) convertView.getTag();
        }

        // No null check is made here, so a null item fails at getIsShare.
        CoinSummary entity = (CoinSummary) getItem(position);

        if(entity.getIsShare() == 1){
            holder.status.setText(context.getResources().getText(R.string.trade_manager_transaction_managed));
            holder.status.setTextColor(context.getResources().getColor(R.color.gray_trade_color));
        }
        else{
            holder.status.setText(context.getResources().getText(R.string.trade_manager_cancel_mark));
            holder.status.setTextColor(context.getResources().getColor(R.color.red_trade_color));
        }

        // A new listener is set on every bind and replaces the recycled row's old one, so a click
        // cancels the order currently shown.
        holder.cancelButton.setOnClickListener(new OrderCancelListener(this, entity));
        holder.coinName.setText(entity.getUrl());
        // The type label is hidden rather than filled, and this adapter never makes it visible
        // again.
        holder.typeLabel.setVisibility(View.INVISIBLE);
        holder.priceLabel.setText(context.getResources().getText(R.string.common_price));
        holder.priceValue.setText(CommonUtil.formatTwoDecimals(entity.getLast()));
        holder.amountLabel.setText(context.getResources().getText(R.string.common_quantity));
        holder.amountValue.setText(String.format("%s", CommonUtil.formatAmount(entity.getLow())));
        holder.totalLabel.setText(context.getResources().getText(R.string.common_transaction_total));
        // The total is computed here, not read from the item. For example, price 2.5 and quantity
        // 4 give 10, which is then passed to formatTwoDecimals.
        holder.totalValue.setText(CommonUtil.formatTwoDecimals(entity.getLast() * entity.getLow()));
        holder.feeLabel.setText(context.getResources().getText(R.string.hall_list_header_transaction_fee));
        holder.feeValue.setText(CommonUtil.formatAmount(entity.getVol()));
        return convertView;
    }

}
