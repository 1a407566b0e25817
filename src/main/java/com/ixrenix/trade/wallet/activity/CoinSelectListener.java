package com.ixrenix.trade.wallet.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.wallet.model.CoinItem;

/**
 * Handles a tap in the coin list: moves the selection mark to the tapped row, records the chosen
 * coin and requests its deposit address, then closes the drawer.
 */
class CoinSelectListener implements AdapterView.OnItemClickListener {
	final ChargeCoinActivity activity;

	CoinSelectListener(ChargeCoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.activity.drawerOpen = !this.activity.drawerOpen;
		// -1 means nothing is selected yet, so there is no previous row to clear.
		if (this.activity.selectedIndex == -1) {
			this.activity.selectedIndex = position;
			CoinItem item = this.activity.adapter.getCoinItem(position);
			if (item != null) {
				item.setSelected(true);
			}
		} else {
			CoinItem item = this.activity.adapter
					.getCoinItem(this.activity.selectedIndex);
			if (item != null) {
				item.setSelected(false);
			}
			this.activity.selectedIndex = position;
			CoinItem item2 = this.activity.adapter
					.getCoinItem(position);
			// Unlike the first branch, this does not check for null, so getCoinItem must return an
			// item for every valid position.
			item2.setSelected(true);
		}
		this.activity.adapter.notifyDataSetChanged();
		// Reads from coinTypes by selectedIndex, so coinTypes and the adapter rows must keep the
		// same order.
		this.activity.coinType = (CoinItem) this.activity.coinTypes
				.get(this.activity.selectedIndex);
		this.activity.coinId = this.activity.coinType
				.getId();
		this.activity.showLoadingDialog();
		// The coin id is sent as a string; for example, id 3 becomes "3".
		this.activity.requestQueue.add(this.activity.createAddressRequest("" + this.activity.coinId));
		this.activity.drawerLayout.b();
	}
}
