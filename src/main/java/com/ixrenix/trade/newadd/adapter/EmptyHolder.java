/*
 * An empty package-private class that declares no fields or methods.
 */
package com.ixrenix.trade.newadd.adapter;

class EmptyHolder {
}
