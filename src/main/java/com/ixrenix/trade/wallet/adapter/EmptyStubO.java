/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixrenix.trade.wallet.adapter;

class EmptyStubO {
}
