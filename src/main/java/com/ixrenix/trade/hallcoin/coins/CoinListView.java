/*
 * Callbacks reporting a refresh outcome: Volley failure, stored list refilled, or a server message
 * under "resultMsg".
 */
package com.ixrenix.trade.hallcoin.coins;

import android.os.Bundle;

import com.android.volley.VolleyError;

public interface CoinListView {

    /**
     * 获取数据错误
     */
    void onError(VolleyError error);

    /**
     * 获取数据成功
     */
    void onDataLoaded(Bundle bundle);

    /**
     * 获得服务器返回的信息
     */
    void onServerMessage(Bundle bundle);
}
