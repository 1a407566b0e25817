/*
 * Declares an empty public interface that has no members.
 */
package com.ixrenix.trade.hallcoin.trade;

public interface TradeObserver {
}
