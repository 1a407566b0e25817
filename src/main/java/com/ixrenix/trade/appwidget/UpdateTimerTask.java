/*
 * Timer job that asks UpdateWidgetService for a fresh coin list each time the timer fires.
 */
package com.ixrenix.trade.appwidget;

import java.util.TimerTask;

class UpdateTimerTask extends TimerTask {
   final  UpdateWidgetService service;
    UpdateTimerTask(UpdateWidgetService service) {
        this.service = service;
    }
    @Override
    public void run() {
        service.fetchCoins();
    }
}
