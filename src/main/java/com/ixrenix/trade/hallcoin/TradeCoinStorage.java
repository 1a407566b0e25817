/*
 * Process-wide singleton that holds order lists and selected-coin state for the trade screens. The
 * three order lists are created once and returned directly, so callers fill and clear them in
 * place. The selected coin, its asset detail and the paging values are plain fields with setters
 * and getters. Paging starts at page 1 with a page size of 1 until the setters change it.
 */
package com.ixrenix.trade.hallcoin;

import com.ixrenix.trade.hallcoin.entry.CoinSummary;
import com.ixrenix.trade.hallcoin.entry.DepthItem;
import com.ixrenix.trade.hallcoin.entry.TradeCoinInfo;
import com.ixrenix.trade.wallet.data.AssetSummary;

import java.util.ArrayList;
import java.util.List;

public class TradeCoinStorage {
    private static TradeCoinStorage instance;
    /**
     * Holds DepthItem entries, while the other two lists hold CoinSummary.
     */
    private List<DepthItem> openOrders;
    private List<CoinSummary> cancelledOrders;
    private List<CoinSummary> historyOrders;

    public List<DepthItem> getOpenOrders() {
        return openOrders;
    }

    public List<CoinSummary> getHistoryOrders() {
        return historyOrders;
    }

    public List<CoinSummary> getCancelledOrders() {
        return cancelledOrders;
    }

    private TradeCoinInfo selectedCoin;
    private AssetSummary selectedDetail;

    private int page;
    private int pageSize;

    /**
     * These defaults keep every getter non-null until a setter stores something else.
     */
    private TradeCoinStorage() {
        openOrders = new ArrayList<>();
        cancelledOrders = new ArrayList<>();
        historyOrders = new ArrayList<>();
        selectedCoin = new TradeCoinInfo();
        selectedDetail = new AssetSummary();
        page = 1;
        pageSize = 1;
    }

    /**
     * The instance is created on the first call. The synchronized block only returns the
     * reference.
     */
    public static TradeCoinStorage getInstance() {
        if (instance == null) {
            instance = new TradeCoinStorage();
        }
        synchronized (instance){
            return instance;
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Null is accepted here, and getSelectedCoin then returns null instead of the default object.
     */
    public void setSelectedCoin(TradeCoinInfo selectedCoin) {
        this.selectedCoin = selectedCoin;
    }

    public void setSelectedDetail(AssetSummary selectedDetail) {
        this.selectedDetail = selectedDetail;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public TradeCoinInfo getSelectedCoin() {
        return selectedCoin;
    }

    public AssetSummary getSelectedDetail() {
        return selectedDetail;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
