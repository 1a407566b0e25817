package com.ixrenix.trade.appwidget;

import com.android.volley.VolleyError;
import com.android.volley.r;

class VolleyErrorListener implements r {
    final UpdateWidgetService service;
    VolleyErrorListener(UpdateWidgetService service) {
        this.service = service;
    }
    /**
     * Failures are ignored; the next timer tick simply tries again.
     */
    @Override
    public void a(VolleyError error) {
    }
}
