package com.ixrenix.trade.b;

/**
 * Notified when a dialog built by DialogHelper is cancelled.
 */
public interface DismissCallback {
	public void onDismiss();
}
