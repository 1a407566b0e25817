package com.ixrenix.trade.charge.fragment;

import android.content.Intent;

import com.ixrenix.trade.wallet.activity.CashingRecordActivity;

/**
 * Opens CashingRecordActivity and keeps the intent in the fragment's bankListIntent.
 */
class RmbCashRedirectTask implements Runnable {

    final RmbCashSubmitHandler handler;

    RmbCashRedirectTask(RmbCashSubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.fragment.bankListIntent = new Intent(handler.fragment.context, CashingRecordActivity.class);
        handler.fragment.startActivity(handler.fragment.bankListIntent);
    }
}
