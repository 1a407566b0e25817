package com.ixrenix.trade.hallcoin.trade;

import android.content.Intent;
import android.support.v4.view.ed;
import android.widget.LinearLayout;

import com.ixrenix.trade.rlfr.login.LoginActivity;

class TradePageChangeListener implements ed {
    final TradeFragment fragment;

    TradePageChangeListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int state) {
        fragment.userInitiated = true;
        fragment.resetTabColors();
        switch (state) {
            case 0:
                fragment.buyTab.setTextColor(fragment.context.getResources().getColor(2131558400));
                fragment.buyTab.setSelected(true);
                break;
            case 1:
                fragment.sellTab.setTextColor(fragment.context.getResources().getColor(2131558400));
                fragment.sellTab.setSelected(true);
                break;
            case 2:
                fragment.entrustTab.setTextColor(fragment.context.getResources().getColor(2131558400));
                fragment.entrustTab.setSelected(true);
                if (fragment.dataManager.getAccountInfo().isLoggedIn())
                    fragment.entrustPage.loadData();
                else
                    fragment.i().startActivity(new Intent(fragment.i(), LoginActivity.class));
                break;
            case 3:
                fragment.historyTab.setTextColor(fragment.context.getResources().getColor(2131558400));
                fragment.historyTab.setSelected(true);
                if (fragment.dataManager.getAccountInfo().isLoggedIn())
                    fragment.historyPage.loadData();
                else
                    fragment.i().startActivity(new Intent(fragment.i(), LoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void a(int state, float value, int index) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fragment.logoView.getLayoutParams();
        lp.leftMargin = (int) (fragment.screenWidth * (value + state) / 4);
        fragment.logoView.setLayoutParams(lp);
    }

    @Override
    public void b(int state) {
    }
}
