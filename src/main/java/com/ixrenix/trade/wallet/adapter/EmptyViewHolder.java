/*
 * Declares a holder type that has no fields or methods.
 */
package com.ixrenix.trade.wallet.adapter;

class EmptyViewHolder {
}
