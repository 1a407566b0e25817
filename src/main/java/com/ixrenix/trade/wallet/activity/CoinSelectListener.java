/*
 * Shares one selection routine between the charge screen and the withdraw screen. Each constructor
 * fills one activity field and leaves the other null, and onItemClick branches on which one is
 * set. Both paths keep the previous pick in the activity's selectedIndex, where -1 means nothing
 * is chosen yet. They unmark that row, mark the new one and refresh the adapter before reading the
 * chosen coin.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;
import com.ixrenix.trade.wallet.request.WithdrawApi;

/**
 * Handles a tap in the coin list: moves the selection mark to the tapped row, records the chosen
 * coin and requests its deposit address, then closes the drawer. On the withdraw screen it
 * reloads the chosen coin's wallet instead.
 */
class CoinSelectListener implements AdapterView.OnItemClickListener {
	final ChargeCoinActivity activity;
	final VtrCoinTiXianActivity withdrawActivity;

	CoinSelectListener(ChargeCoinActivity activity) {
		this.activity = activity;
		this.withdrawActivity = null;
	}

	CoinSelectListener(VtrCoinTiXianActivity activity) {
		this.activity = null;
		this.withdrawActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (withdrawActivity != null) {
			onWithdrawItemClick(position);
			return;
		}
		// drawerOpen is toggled rather than set, so it flips on every pick.
		this.activity.drawerOpen = !this.activity.drawerOpen;
		if (this.activity.selectedIndex == -1) {
			this.activity.selectedIndex = position;
			CoinItem item = this.activity.adapter.getModel(position);
			if (item != null) {
				item.setSelected(true);
			}
		} else {
			CoinItem item = this.activity.adapter
					.getModel(this.activity.selectedIndex);
			if (item != null) {
				item.setSelected(false);
			}
			this.activity.selectedIndex = position;
			CoinItem item2 = this.activity.adapter
					.getModel(position);
			// Unlike the first branch, this does not check for null, so getModel must return an
			// item for every valid position.
			item2.setSelected(true);
		}
		this.activity.adapter.notifyDataSetChanged();
		// The coin is read from coinTypes at selectedIndex, so coinTypes must match the adapter's
		// row order; tapping row 2 selects coinTypes.get(2).
		this.activity.coinType = (CoinItem) this.activity.coinTypes
				.get(this.activity.selectedIndex);
		this.activity.coinId = this.activity.coinType
				.getId();
		this.activity.progressDialog.show();
		// The progress dialog is shown before the deposit-address request is queued, and the coin
		// id is sent as a string.
		this.activity.requestQueue.add(this.activity.requestRechargeUsage("" + this.activity.coinId));
		this.activity.drawerLayout.closeDrawers();
	}

	private void onWithdrawItemClick(int position) {
		VtrCoinTiXianActivity activity = withdrawActivity;
		activity.isLoading = !activity.isLoading;
		if (activity.selectedIndex == -1) {
			activity.selectedIndex = position;
			CoinItem item = (CoinItem) activity.adapter.getItem(position);
			if (item != null) {
				item.setSelected(true);

			}

		} else {
			CoinItem item = (CoinItem) activity.adapter.getItem(activity.selectedIndex);
			if (item != null) {
				item.setSelected(false);
			}

			activity.selectedIndex = position;
			item = (CoinItem) activity.adapter.getItem(position);
			item.setSelected(true);
		}

		activity.adapter.notifyDataSetChanged();

		// Here the coin comes from the shared CoinListStore rather than the adapter, again indexed
		// by selectedIndex.
		activity.selectedBankType = ((CoinItem) CoinListStore.getInstance().getItems().get(activity.selectedIndex)).getId();

		activity.coinModel = (CoinItem) CoinListStore.getInstance().getItems().get(activity.selectedIndex);

		activity.drawerLayout.closeDrawers();
		// The wallet request replies to the activity's handler. The loading text is shown and
		// refreshBalance runs only after the request is queued.
		activity.addToQueue(WithdrawApi.getInstance().requestUserWallet(activity.selectedBankType, activity.handler));

		activity.showLoading(activity.context.getResources().getString(R.string.loading));
		activity.refreshBalance();
	}
}
