/*
 * Maps the server's reply to an entrust-buy request onto the presenter's view by result code. Code
 * 10000 goes to onDataLoaded and 10001 to onRequestFailed. Both carry the server message and type
 * 6, so the view can tell this reply apart. Codes 10002 and 10005 send only the message to
 * onNotice.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.Response;

import org.json.JSONObject;

class EntrustBuyResponseListener implements Response.Listener<JSONObject> {
    final TradePresenterImpl presenter;

    EntrustBuyResponseListener(TradePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            switch (response.getInt("resultCode")) {
                case 10000:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.bundle.putInt("type", 6);
                    presenter.view.onDataLoaded(presenter.bundle);
                    break;
                case 10001:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.bundle.putInt("type", 6);
                    presenter.view.onRequestFailed(presenter.bundle);
                    break;
                case 10002:
                case 10005:
                    presenter.bundle = new Bundle();
                    presenter.bundle.putString("resultMsg", response.getString("resultMsg"));
                    presenter.view.onNotice(presenter.bundle);
                    break;
                // Any other result code is dropped silently, and a parse failure is only printed,
                // so in either case the view gets no callback.
                default:
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
