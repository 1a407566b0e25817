package com.ixrenix.trade.hallcoin.trade;

import android.os.Bundle;

import com.android.volley.VolleyError;

/**
 * Each presenter listener reports through exactly one of these methods per response, and on a
 * parse error or unknown code through none.
 */
public interface TradeCallback {

    /**
     * Callback method when network error encounter.
     *
     * @param volleyError network error
     */
    void onNetworkError(VolleyError volleyError);

    /**
     * Used to respond to request success.
     *
     * @param bundle the data received from network
     */
    void onDataLoaded(Bundle bundle);


    /**
     * Used to respond to request failure.
     *
     * @param bundle the failed network request result
     */
    void onRequestFailed(Bundle bundle);

    /**
     * Used to display some notice.
     *
     * @param bundle the data received from server
     */
    void onNotice(Bundle bundle);
}
