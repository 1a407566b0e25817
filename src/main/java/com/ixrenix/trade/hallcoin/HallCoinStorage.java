/*
 * Process-wide singleton that holds the current market coin list and the previous snapshot used to
 * show price movement. Coins are appended one by one with addCoin. archiveCoins moves the current
 * list into previousCoins and empties it, so a refresh has to archive before adding the fresh
 * coins. Lookups by id scan the list in order and return the first match, or null. List adapters
 * read the old snapshot through findPreviousCoin to compare prices.
 */
package com.ixrenix.trade.hallcoin;

import com.ixrenix.trade.util.DebugLog;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情币种缓存
 */
public class HallCoinStorage {
    private String logTag = "HallCoinStorage";
    private static HallCoinStorage instance;
    private List<HallCoinInfo> coins = new ArrayList<>();

    // 上一次的行情快照，用于比较价格涨跌
    private List<HallCoinInfo> previousCoins = new ArrayList<>();

    private HallCoinInfo selectedCoin;
    private HallCoinInfo cachedCoin;
    private AssetSummary coinDetail;

    private HallCoinStorage() {
        // coins is still empty at this point, so nothing is copied.
        previousCoins.addAll(coins);
        selectedCoin = new HallCoinInfo();
        cachedCoin = new HallCoinInfo();
        coinDetail = new AssetSummary();
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static HallCoinStorage getInstance() {
        if (instance == null) {
            instance = new HallCoinStorage();
        }
        return instance;
    }

    public HallCoinInfo findCoin(int coinId) {

        for (HallCoinInfo coinInfo : coins) {
            if (coinInfo.getId() == coinId) {
                return coinInfo;
            }
        }
        return null;
    }

    public void addCoin(HallCoinInfo coin) {
        coins.add(coin);
        DebugLog.logDebug(logTag, String.format("coin num: %d", coins.size()));

    }

    public HallCoinInfo findPreviousCoin(int coinId) {

        for (HallCoinInfo coinInfo : previousCoins) {
            if (coinInfo.getId() == coinId) {
                return coinInfo;
            }
        }
        return null;
    }

    /**
     * Only references are moved, so previousCoins holds the same HallCoinInfo objects. Until
     * addCoin runs again, findCoin returns null and getFirstCoinId returns -1.
     */
    public void archiveCoins() {
        previousCoins.clear();
        previousCoins.addAll(coins);
        coins.clear();
    }

    public List<HallCoinInfo> getCoins() {
        // The live list itself is returned, so any change a caller makes is a change to the stored
        // data.
        synchronized (coins) {
            return coins;
        }
    }

    /**
     * 获取第一个币种ID
     */
    public int getFirstCoinId(){
        // Returns -1 when no coins are loaded, for example right after archiveCoins.
        if(coins.size() > 0){
            return coins.get(0).getId();
        }
        else{
            return -1;
        }
    }
}
