/*
 * Connects the trade views to the server and to shared in-memory storage. Each load or action
 * method gets a Volley request from TradeRequestBuilderImpl, wires in a listener pair that holds
 * this presenter, applies the retry policy and queues the request. The listeners later write into
 * tradeData, replace the bundle field and call back through view. Getters read straight from the
 * TradeCoinStorage, HallCoinStorage and SessionManager singletons.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.hallcoin.ErrorHandler;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.TradeCoinStorage;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;
import com.ixrenix.trade.hallcoin.entry.TradeCoinInfo;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;

import java.util.List;

import org.json.JSONTokener;

import org.json.JSONObject;

public class TradePresenterImpl implements TradePresenter {
    /**
     * Receives every result. The listener classes reach it directly through this package-private
     * field.
     */
    TradeCallback view;
    private TradeRequestBuilder requestBuilder;
    private Context context;

    TradeCoinStorage tradeData;
    private HallCoinStorage hallCoinData;
    private SessionManager userData;
    private RequestQueue requestQueue;
    /**
     * Scratch bundle that each response listener rebuilds before passing it to view. It holds only
     * the latest result.
     */
    Bundle bundle;
    /**
     * Set by MarketInfoResponseListener when it parses the open-order array.
     */
    JSONTokener tokener;
    /**
     * Holds the latest request from the loaders. Buy, sell and cancel use local variables instead.
     */
    private JsonRequest<JSONObject> request;

    public TradePresenterImpl(TradeCallback view, Context context) {
        this.view = view;
        this.context = context;
        requestBuilder = new TradeRequestBuilderImpl();
        // One request queue per presenter, built from the given context.
        requestQueue = Volley.newRequestQueue(context);
        tradeData = TradeCoinStorage.getInstance();
        hallCoinData = HallCoinStorage.getInstance();
        userData = SessionManager.getInstance();
    }

    @Override
    public void checkTradePassword() {
        // The reply goes to TradeActionResponseListener and any network error to
        // OrderListErrorListener.
        request = requestBuilder.buildTradePasswordCheckRequest(
                new TradeActionResponseListener(this),
                new OrderListErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }

    @Override
    public void loadMarketInfo(int coinId) {
        // Unsigned request. MarketInfoResponseListener refills the open-order list from the reply.
        request = requestBuilder.buildMarketInfoRequest(coinId,
                new MarketInfoResponseListener(this),
                new TradeErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }

    @Override
    public void entrustBuy(int coinId, double quantity, double price, String tradePwd) {
        // The trade password travels with amount and price. Success and failure come back with
        // type 6.
        JsonRequest<JSONObject> buyRequest = requestBuilder.buildEntrustBuyRequest(coinId, quantity, price, tradePwd,
                new EntrustBuyResponseListener(this),
                new EntrustBuyErrorListener(this));
        ErrorHandler.applyRetryPolicy(buyRequest);
        requestQueue.add(buyRequest);
    }

    @Override
    public void loadEntrustInfo(int coinId, int type, int pageNo) {
        // Errors are routed to MarketInfoErrorListener, which forwards them to
        // view.onNetworkError.
        request = requestBuilder.buildEntrustInfoRequest(coinId, type, pageNo,
                new OrderListResponseListener(this, type, pageNo),
                new MarketInfoErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }

    @Override
    public void setCoinSelected(int coinId, boolean isSelected) {
        // Does nothing when no coin has this id. Otherwise it sets the flag on the coin in the
        // shared HallCoinStorage list.
        if (hallCoinData.findCoin(coinId) != null)
            hallCoinData.findCoin(coinId).setM_isSelected(isSelected);
    }

    @Override
    public List getMarketCoins() {
        // Returns the open-order list that MarketInfoResponseListener fills.
        return tradeData.getOpenOrders();
    }

    @Override
    public void loadCoinInfo(int coinId) {
        // Replies go to CoinInfoResponseListener and network errors to TradeInfoErrorListener.
        request = requestBuilder.buildCoinInfoRequest(coinId,
                new CoinInfoResponseListener(this),
                new TradeInfoErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);

    }

    @Override
    public void entrustSell(int coinId, double quantity, double price, String tradePwd) {
        // Same flow as entrustBuy but on the sell endpoint. Results carry type 7.
        JsonRequest<JSONObject> sellRequest = requestBuilder.buildEntrustSellRequest(coinId, quantity, price, tradePwd,
                new EntrustSellResponseListener(this),
                new EntrustSellErrorListener(this));
        ErrorHandler.applyRetryPolicy(sellRequest);
        requestQueue.add(sellRequest);
    }

    @Override
    public List getCoinList() {
        return hallCoinData.getCoins();
    }

    @Override
    public void loadUserWallet(int coinId) {
        // Signed request whose replies go to AssetInfoResponseListener.
        request = requestBuilder.buildUserWalletRequest(coinId,
                new AssetInfoResponseListener(this),
                new AssetErrorListener(this));
        ErrorHandler.applyRetryPolicy(request);
        requestQueue.add(request);
    }

    @Override
    public int getFirstCoinId() {
        List list = getCoinList();
        // An empty coin list yields -1. Otherwise it returns the first coin's id, e.g. coins with
        // ids 7 and 9 give 7.
        return list.size() > 0 ? ((HallCoinInfo) list.get(0)).getId() : -1;
    }

    @Override
    public void cancelEntrust(int entrustId) {
        // Success and server-side failure are reported by CancelEntrustResponseListener with type
        // 8.
        JsonRequest<JSONObject> cancelRequest = requestBuilder.buildCancelEntrustRequest(entrustId,
                new CancelEntrustResponseListener(this),
                new IgnoreErrorListener(this));
        ErrorHandler.applyRetryPolicy(cancelRequest);
        requestQueue.add(cancelRequest);
    }

    @Override
    public TradeCoinInfo getTradeCoinInfo() {
        return tradeData.getSelectedCoin();
    }

    @Override
    public String getCoinShortname(int coinId) {
        // Linear scan of the shared coin list. It returns an empty string when no coin has the id.
        for (HallCoinInfo coin : (List<HallCoinInfo>) getCoinList()) {
            if (coin.getId() == coinId)
                return coin.getShortname();
        }
        return "";
    }

    @Override
    public UserInfo getAccountInfo() {
        return userData.getUserInfo();
    }

    @Override
    public String getCurrentShortname(int coinId) {
        // Reads the short name of the coin held as selected in TradeCoinStorage. The coinId
        // argument does not affect the result.
        return tradeData.getSelectedCoin().getShortname();
    }

    @Override
    public AssetSummary getTradeSummary() {
        return tradeData.getSelectedDetail();
    }

    @Override
    public List getBuyOrders() {
        // Backed by the storage's cancelled-order list.
        return tradeData.getCancelledOrders();
    }

    @Override
    public List getSellOrders() {
        // Backed by the storage's history-order list.
        return tradeData.getHistoryOrders();
    }

    @Override
    public int getPageIndex() {
        return tradeData.getPage();
    }

    @Override
    public int getPageCount() {
        // Returns the storage's page size value.
        return tradeData.getPageSize();
    }

    @Override
    public void clearTradeSummary() {
        // Replaces the selected detail with an AssetSummary whose five fields are all zero. Views
        // that read getTradeSummary then see zeros instead of earlier figures.
        tradeData.setSelectedDetail(new AssetSummary(0, 0, 0, 0, 0));
    }


}
