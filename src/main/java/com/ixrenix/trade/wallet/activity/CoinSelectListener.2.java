package com.ixrenix.trade.wallet.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.wallet.model.CoinListStore;
import com.ixrenix.trade.wallet.request.WithdrawApi;

/**
 * Moves the selection mark to the tapped coin and reloads that coin's wallet.
 */
class CoinSelectListener implements AdapterView.OnItemClickListener {
    final VtrCoinTiXianActivity activity;

    CoinSelectListener(VtrCoinTiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Flips the drawer flag, since the drawer is closed below.
        activity.isLoading = !activity.isLoading;
        // -1 means nothing was selected yet, so there is no old mark to clear.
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
            // Unlike the old item, the new item is not null-checked, so a null here throws.
            item.setSelected(true);
        }

        activity.adapter.notifyDataSetChanged();

        // Reads the store by index, assuming the adapter's positions match the store's list order.
        activity.selectedBankType = ((CoinItem) CoinListStore.getInstance().getItems().get(activity.selectedIndex)).getId();

        activity.coinModel = (CoinItem) CoinListStore.getInstance().getItems().get(activity.selectedIndex);

        activity.drawerLayout.b();
        activity.addToQueue(WithdrawApi.getInstance().requestUserWallet(activity.selectedBankType, activity.handler));

        activity.showLoading(activity.context.getResources().getString(R.string.loading));
        activity.refreshBalance();
    }
}
