/*
 * Fills one of two order lists in tradeData from a paged reply. listType 0 writes the
 * cancelled-orders list and advances page; listType 1 writes the history list and advances
 * pageSize. A refresh value of 1 first empties the chosen list and resets its counter to 1, so the
 * reply replaces earlier pages instead of being appended. On resultCode 10000 each array element
 * becomes a CoinSummary and the view gets onDataLoaded with type 5. Code 10001 sends
 * onRequestFailed with type 5 and the message, and 10002 or 10005 send a notice.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.Response;
import com.ixrenix.trade.hallcoin.entry.CoinSummary;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * order list data response.
 *
 */
class OrderListResponseListener implements Response.Listener<JSONObject> {

    final TradePresenterImpl owner;
    /**
     * listType selects the target list (0 or 1; any other value stores nothing), and refresh == 1
     * asks for a reset before loading.
     */
    final int listType, refresh;

    OrderListResponseListener(TradePresenterImpl owner, int listType, int refresh) {

        this.owner = owner;
        this.listType = listType;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(JSONObject data) {
        try {
            // buy-in and sell-out list
            if (listType == 0 && refresh == 1) {
                // The reset happens before resultCode is checked, so a refresh that returns an
                // error code still leaves the list empty.
                owner.tradeData.getCancelledOrders().clear();
                owner.tradeData.setPage(1);
            }
            // trade record list
            if (listType == 1 && refresh == 1) {
                owner.tradeData.getHistoryOrders().clear();
                // For listType 1 the page counter is held in pageSize, which is reset to 1 just as
                // page is for listType 0.
                owner.tradeData.setPageSize(1);
            }

            switch (data.getInt("resultCode")) {

                case 10000: {

                    final JSONArray contentArr = new JSONArray(data.getString("resultMsg"));

                    for (int i = 0; i < contentArr.length(); i++) {
                        // contentArr.get returns Object, so an element that is not a JSONObject
                        // throws ClassCastException. The catch then drops the rest of the reply,
                        // sends no view callback, and keeps the records added before it.
                        final JSONObject current = (JSONObject) contentArr.get(i);
                        if (current != null) {

                            int id = current.getInt("id");
                            int fentrustType = current.getInt("fentrustType");
                            int status = current.getInt("status");
                            double prize = current.getDouble("prize");
                            double successAmount = current.getDouble("successAmount");
                            double count = current.getDouble("count");
                            double scount = current.getDouble("scount");
                            String time = current.getString("time");

                            if (listType == 0) {
                                // buy-in and sell-out list
                                owner.tradeData.getCancelledOrders().add(new CoinSummary(
                                        id,
                                        fentrustType,
                                        status,
                                        prize,
                                        successAmount,
                                        count,
                                        scount,
                                        time));
                            }

                            if (listType == 1) {
                                // trade record list
                                owner.tradeData.getHistoryOrders().add(new CoinSummary(
                                        id,
                                        fentrustType,
                                        status,
                                        prize,
                                        successAmount,
                                        count,
                                        scount,
                                        time));
                            }
                        }
                    }

                    // The page index only advances when this page returned records.
                    if (contentArr.length() > 0) {
                        if (listType == 0) {
                            // Example: a refresh sets page to 1, a reply with 20 records adds them
                            // and moves page to 2, and a later empty reply leaves page at 2.
                            owner.tradeData.setPage(owner.tradeData.getPage() + 1);
                        }
                        if (listType == 1) {
                            owner.tradeData.setPageSize(owner.tradeData.getPageSize() + 1);
                        }
                    }

                    owner.bundle = new Bundle();
                    owner.bundle.putInt("type", 5);
                    owner.view.onDataLoaded(owner.bundle);
                    break;
                }

                case 10001: {
                    owner.bundle = new Bundle();
                    owner.bundle.putInt("type", 5);
                    owner.bundle.putString("resultMsg", data.getString("resultMsg"));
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
        } catch (Exception ignored) {

        }
    }
}
