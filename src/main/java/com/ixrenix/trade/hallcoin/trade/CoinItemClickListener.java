/*
 * Handles a tap in the coin drawer list. It clears the selected flag on every stored coin, marks
 * the tapped coin selected and stores its id as the fragment's current coin. It then redraws the
 * list, refreshes trade data and closes the drawer. The first tap, when lastCoinId is still -1,
 * and every later tap end in the same selection state.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;

class CoinItemClickListener implements AdapterView.OnItemClickListener {
    final TradeFragment fragment;

    CoinItemClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null entries in the coin list are skipped, so getId is never called on them.
        for (Object coin : fragment.dataManager.getCoinList()) {
            if (coin != null)
                fragment.dataManager.setCoinSelected(((HallCoinInfo) coin).getId(), false);
        }
        // The flag is toggled on every tap, while closeDrawers below always closes the drawer.
        fragment.drawerOpen = (!fragment.drawerOpen);
        if (fragment.lastCoinId == -1) {
            fragment.lastCoinId = position;
            HallCoinInfo item = (HallCoinInfo) fragment.coinAdapter.getItem(position);
            if (item != null)
                fragment.dataManager.setCoinSelected(item.getId(), true);
            fragment.coinId = item.getId();
        } else {
            HallCoinInfo item = (HallCoinInfo) fragment.coinAdapter.getItem(position);
            if (item != null)
                fragment.dataManager.setCoinSelected(item.getId(), false);
            fragment.lastCoinId = position;
            item = (HallCoinInfo) fragment.coinAdapter.getItem(position);
            fragment.dataManager.setCoinSelected(item.getId(), true);
            fragment.coinId = item.getId();
        }
        fragment.coinAdapter.notifyDataSetChanged();
        fragment.refreshAfterTrade();
        fragment.drawerLayout.closeDrawers();
    }
}
