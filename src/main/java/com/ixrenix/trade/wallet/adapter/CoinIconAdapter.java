/*
 * Adapts a list of CoinItem for a coin picker in one of two layouts, fixed at construction: the
 * default cointypeitem row, or the withdraw_coin_item row when withdrawStyle is true. Selection
 * comes from each item's isSelected flag, so callers move the highlight by updating the items and
 * notifying the adapter. Both layouts load the icon from API_HOST joined to the item's icon path.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.util.ImageLoaderUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.wallet.model.CoinItem;

import java.util.List;

/**
 * Coin choices with icons; a selected coin shows a check mark and blue text. In the withdraw
 * picker style a selected coin has white text and a visible check icon.
 */
public class CoinIconAdapter extends BaseListAdapter<CoinItem> {
    /**
     * Fixed per adapter; the two-argument constructor leaves it false.
     */
    private boolean withdrawStyle = false;

    public CoinIconAdapter(Context context, List<CoinItem> items, boolean withdrawStyle) {
        super(context, items);
        this.withdrawStyle = withdrawStyle;
    }

    public CoinIconAdapter(Context context, List<CoinItem> items)
    {
        super(context, items);
    }

    /**
     * The argument is a list position, not a coin id; an out-of-range value makes List.get throw
     * IndexOutOfBoundsException.
     */
    public CoinItem getModel(int id)
    {
        return  items.get(id);
    }

    @Override
    public Object getItem(int i) {
        return getModel(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The two styles use different layouts and holder types, and the flag never changes for an
        // adapter, so a recycled view always matches the holder cast below.
        if (withdrawStyle) {
            return getWithdrawView(position, convertView, parent);
        }
        CoinItem item =  items.get(position);
        CoinIconViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.cointypeitem, null);
            holder = new CoinIconViewHolder(this);
            holder.checkMark = (ImageView)convertView.findViewById(R.id.checkMark);
            holder.icon = (ImageView)convertView.findViewById(R.id.coinIcon);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CoinIconViewHolder)convertView.getTag();
        }

        // The label view is hidden on every bind, so it never shows in this style.
        holder.label.setVisibility(View.GONE);
        if(item.isSelected())
        {
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.name.setText(item.getName());
            holder.name.setTextColor(context.getResources().getColor(R.color.textBlue));
        }
        else
        {
            holder.checkMark.setVisibility(View.INVISIBLE);
            holder.name.setText(item.getName());
            holder.name.setTextColor(context.getResources().getColor(R.color.textLightGray));
        }

        // In the default style, coinempty is both placeholder and error image.
        ImageLoaderUtil.displayImage(this.context, ServerConfig.API_HOST + item.getIconPath(), holder.icon, R.drawable.coinempty);

        return convertView;
    }

    private View getWithdrawView(int position, View view, ViewGroup parent) {
        CoinItem item = items.get(position);
        CoinListViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.withdraw_coin_item, null);
            holder = new CoinListViewHolder(this);
            holder.checkIcon = ((ImageView) view.findViewById(R.id.coin_check_icon));
            holder.selectedIcon = ((ImageView) view.findViewById(R.id.selected_icon));
            holder.nameText = ((TextView) view.findViewById(R.id.name_label));
            holder.hiddenText = ((TextView) view.findViewById(R.id.hidden_code));
            // hiddenText is hidden once, at inflation, and no later step here shows it.
            holder.hiddenText.setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (CoinListViewHolder) view.getTag();
        }
        if (item.isSelected()) {
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(this.context.getResources().getColor(R.color.text_default_color));
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }
        holder.nameText.setText(item.getName());

        // The withdraw style falls back to icon_mtc_oval instead of coinempty. The loaded image
        // goes into selectedIcon, while the selection state only toggles checkIcon.
        int defaultIcon = R.drawable.icon_mtc_oval;
        String url = ServerConfig.API_HOST + item.getIconPath();
        ImageLoaderUtil.displayImage(this.context, url, holder.selectedIcon, defaultIcon);
        return view;
    }
}
