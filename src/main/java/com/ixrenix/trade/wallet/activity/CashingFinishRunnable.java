/*
 * Posted after a successful withdrawal submit, this opens CashingRecordActivity, keeps the Intent
 * in the activity's bindBankIntent field, then finishes CashingActivity so it leaves the back
 * stack.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;

class CashingFinishRunnable implements Runnable {
    final CashingSubmitHandler handler;
    CashingFinishRunnable(CashingSubmitHandler handler)
    {
        this.handler = handler;
    }
    @Override
    public void run() {
        this.handler.activity.bindBankIntent = new Intent(this.handler.activity.context,CashingRecordActivity.class);
        this.handler.activity.startActivity( this.handler.activity.bindBankIntent);
        this.handler.activity.finish();
    }
}
