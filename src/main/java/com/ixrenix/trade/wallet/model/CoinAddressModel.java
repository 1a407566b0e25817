/*
 * Serializable bean with two string fields and plain accessors. Both fields stay null until their
 * setters are called, and no checks are made on the stored values.
 */
package com.ixrenix.trade.wallet.model;

import java.io.Serializable;

public class CoinAddressModel implements Serializable {
    private String fvirtualaddressIsPlatform;
    private String fvirtualcointypesPlatform;

    public String getFvirtualaddressIsPlatform() {
        return this.fvirtualaddressIsPlatform;
    }

    public String getFvirtualcointypesPlatform() {
        return this.fvirtualcointypesPlatform;
    }

    public void setFvirtualaddressIsPlatform(String fvirtualaddressIsPlatform) {
        this.fvirtualaddressIsPlatform = fvirtualaddressIsPlatform;
    }

    public void setFvirtualcointypesPlatform(String fvirtualcointypesPlatform) {
        this.fvirtualcointypesPlatform = fvirtualcointypesPlatform;
    }
}
