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
 * Shows coins in the withdraw picker, marking the selected one with white text and a visible check
 * icon.
 */
public class CoinIconAdapter extends BaseListAdapter<CoinItem> {

	public CoinIconAdapter(Context context, List<CoinItem> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		CoinItem item = items.get(position);
		CoinListViewHolder holder;
		if (paramView == null) {
			paramView = inflater.inflate(R.layout.withdraw_coin_item, null);
			holder = new CoinListViewHolder(this);
			holder.checkIcon = ((ImageView) paramView.findViewById(R.id.coin_check_icon));
			holder.selectedIcon = ((ImageView) paramView.findViewById(R.id.selected_icon));
			holder.nameText = ((TextView) paramView.findViewById(R.id.name_label));
			holder.hiddenText = ((TextView) paramView.findViewById(R.id.hidden_code));
			// 8 is View.GONE, so the code view takes no space in the row.
			holder.hiddenText.setVisibility(8);
			paramView.setTag(holder);
		} else {
			holder = (CoinListViewHolder) paramView.getTag();
		}
		// Both branches set color and visibility so a recycled row never keeps the other state.
		if (item.isSelected()) {
			holder.nameText.setTextColor(this.context.getResources().getColor(R.color.white));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setTextColor(this.context.getResources().getColor(R.color.text_default_color));
			// INVISIBLE rather than GONE keeps the name aligned whether or not the row is checked.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}
		holder.nameText.setText(item.getName());

		int defaultIcon = R.drawable.icon_mtc_oval;
		// The icon path is appended to the host as is, so it must carry its own leading separator
		// if one is needed.
		String url = ServerConfig.API_HOST + item.getIconPath();
		ImageLoaderUtil.displayImage(this.context, url, holder.selectedIcon, defaultIcon);
		return paramView;
	}


}
