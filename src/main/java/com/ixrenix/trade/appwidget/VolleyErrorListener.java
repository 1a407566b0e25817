/*
 * Receives failed coin-list requests and does nothing, so the widgets keep their last data until a
 * later fetch succeeds.
 */
package com.ixrenix.trade.appwidget;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class VolleyErrorListener implements Response.ErrorListener {
    final UpdateWidgetService service;
    VolleyErrorListener(UpdateWidgetService service) {
        this.service = service;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
