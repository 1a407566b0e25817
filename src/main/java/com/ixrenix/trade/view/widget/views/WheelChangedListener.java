package com.ixrenix.trade.view.widget.views;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelChangedListener {
    /**
     * Called after the current item has changed; oldValue never equals newValue.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
