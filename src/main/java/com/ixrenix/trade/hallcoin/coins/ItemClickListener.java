/*
 * Opens trading for a tapped coin row. It builds a Bundle with the row id (narrowed from long to
 * int) under "coinID" and the list position under "position". It stores that Bundle in the
 * fragment's clickBundle and passes it to MainActivity.instance.openTrade.
 */
package com.ixrenix.trade.hallcoin.coins;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.activity.MainActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final HomePageFragment fragment;


    ItemClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int location, final long id) {
        fragment.clickBundle = new Bundle();
        fragment.clickBundle.putInt("coinID", (int) id);
        fragment.clickBundle.putInt("position",location);
        // main activity拿到Bundle用于交易信息传递
        MainActivity.instance.openTrade(fragment.clickBundle);
    }
}
