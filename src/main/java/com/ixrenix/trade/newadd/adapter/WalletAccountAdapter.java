/*
 * Draws one account card per OrderModel in item_wallet_account rows: balance text, a coin icon, a
 * card background and a title built from the model's name. The model's code selects the icon,
 * background and title suffix, with fixed cases for BTC, LTC, ETH and ANS; every other code falls
 * back to the cny resources. The constructor stores the caller's list as given, and rows are
 * reused through WalletAccountViewHolder tags.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.model.OrderModel;

import java.util.List;

public class WalletAccountAdapter extends BaseAdapter {
    private List<OrderModel> items;
    protected LayoutInflater inflater;
    private Context context;

    public WalletAccountAdapter(Context context, List<OrderModel> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletAccountViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_account, null);
            holder = new WalletAccountViewHolder(this);
            // Although this field is named backgroundImage, it is the img_coin_logo view; the coin
            // icon is applied as its background, not as its image source.
            holder.backgroundImage = (ImageView) convertView.findViewById(R.id.img_coin_logo);
            holder.titleText = (TextView) convertView.findViewById(R.id.text_coin_name);
            holder.balanceText = (TextView) convertView.findViewById(R.id.text_coin_proper);
            holder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.proper_container);
            convertView.setTag(holder);
        } else {
            holder = (WalletAccountViewHolder) convertView.getTag();
        }
        OrderModel model = items.get(position);
        // mb is empty, so the balance text is just getTotal turned into a String by the
        // concatenation.
        String mb = "";
        holder.balanceText.setText(mb + model.getTotal());
        // The checks are exact and case-sensitive: a code of "btc" matches no case and gets the
        // cny icon, the cny background and the ￥ suffix. Each branch sets the icon, the background
        // and the title, so a recycled row never keeps another coin's look. getCode must be
        // non-null.
        if (model.getCode().equals("BTC")) {
            holder.backgroundImage.setBackgroundResource(R.mipmap.icon_account_btc);
            holder.backgroundLayout.setBackgroundResource(R.drawable.bg_account_btc);
            holder.titleText.setText(model.getName() + "账户(B)");
        } else if (model.getCode().equals("LTC")) {
            holder.backgroundImage.setBackgroundResource(R.mipmap.icon_account_ltc);
            holder.backgroundLayout.setBackgroundResource(R.drawable.bg_account_ltc);
            holder.titleText.setText(model.getName() + "账户(Ł)");
        } else if (model.getCode().equals("ETH")) {
            holder.backgroundImage.setBackgroundResource(R.mipmap.icon_account_eth);
            holder.backgroundLayout.setBackgroundResource(R.drawable.bg_account_eth);
            holder.titleText.setText(model.getName() + "账户(E)");
        } else if (model.getCode().equals("ANS")) {
            holder.backgroundImage.setBackgroundResource(R.mipmap.icon_account_ans);
            holder.backgroundLayout.setBackgroundResource(R.drawable.bg_account_ans);
            holder.titleText.setText(model.getName() + "账户(A)");
        } else {
            holder.backgroundImage.setBackgroundResource(R.mipmap.icon_account_cny);
            holder.backgroundLayout.setBackgroundResource(R.drawable.bg_account_cny);
            holder.titleText.setText(model.getName() + "账户(￥)");
        }
        return convertView;
    }
}
