/*
 * Data source the home page drives: refresh starts a fetch, getCoins returns the stored coins.
 */
package com.ixrenix.trade.hallcoin.coins;

import java.util.List;

public interface CoinDataSource {

    /**
     * 刷新数据
     */
    void refresh();

    /**
     * 获得币种列表
     */
    List getCoins();
}
