/*
 * Declares what the trade screens ask of their presenter. It covers server requests for market,
 * coin, wallet and entrust data, placing and cancelling buy and sell orders, and the trade
 * password check. It also gives read access to the cached coin lists, orders, paging values and
 * the selected coin's summary.
 */
package com.ixrenix.trade.hallcoin.trade;

import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.hallcoin.entry.TradeCoinInfo;
import com.ixrenix.trade.rlfr.model.UserInfo;

import java.util.List;

public interface TradePresenter {
    void checkTradePassword();

    void loadMarketInfo(int coinId);

    void entrustBuy(int coinId, double quantity, double price, String tradePwd);

    void loadEntrustInfo(int coinId, int type, int pageNo);

    void setCoinSelected(int coinId, boolean isSelected);

    List getMarketCoins();

    void loadCoinInfo(int coinId);

    void entrustSell(int coinId, double quantity, double price, String tradePwd);

    List getCoinList();

    void loadUserWallet(int coinId);

    int getFirstCoinId();

    void cancelEntrust(int entrustId);

    TradeCoinInfo getTradeCoinInfo();

    String getCoinShortname(int coinId);

    UserInfo getAccountInfo();

    String getCurrentShortname(int coinId);

    AssetSummary getTradeSummary();

    List getBuyOrders();

    List getSellOrders();

    int getPageIndex();

    int getPageCount();

    void clearTradeSummary();

}
