/*
 * Maps a trade action reply to view callbacks by resultCode. Code 10000 calls onDataLoaded and
 * 10003 calls onRequestFailed, both with a bundle holding only type 4. Codes 10002 and 10005 pass
 * resultMsg to onNotice. Other codes, including 10001, produce no callback, and parse errors are
 * only printed.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * trade response listener.
 *
 */
class TradeActionResponseListener implements Response.Listener<JSONObject> {

    final TradePresenterImpl owner;

    TradeActionResponseListener(TradePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject data) {
        try {
            switch (data.getInt("resultCode")) {

                case 10000: {

                    owner.bundle = new Bundle();
                    owner.bundle.putInt("type", 4);
                    owner.view.onDataLoaded(owner.bundle);

                    break;
                }
                case 10003: {
                    // Unlike the notice cases, this failure bundle carries no resultMsg, so the
                    // view gets only type 4.
                    owner.bundle = new Bundle();
                    owner.bundle.putInt("type", 4);
                    owner.view.onRequestFailed(owner.bundle);
                    break;
                }
                case 10002:
                case 10005: {

                    owner.bundle = new Bundle();
                    owner.bundle.putString("resultMsg", data.getString("resultMsg"));
                    owner.view.onNotice(owner.bundle);

                    break;
                }

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
