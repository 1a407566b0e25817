package com.ixrenix.trade.charge.fragment;

import android.content.Intent;

import com.ixrenix.trade.wallet.activity.CashingRecordActivity;

/**
 * Opens CashingRecordActivity and keeps the intent in the fragment's bankListIntent, unless the
 * fragment has left its activity by then.
 */
class RmbCashRedirectTask implements Runnable {

    final RmbCashSubmitHandler handler;

    RmbCashRedirectTask(RmbCashSubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.fragment.isAdded()) {
            return;
        }
        handler.fragment.bankListIntent = new Intent(handler.fragment.context, CashingRecordActivity.class);
        handler.fragment.startActivity(handler.fragment.bankListIntent);
    }
}
