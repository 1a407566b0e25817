/*
 * Base callback with empty hooks; subclasses override only the button reactions they need.
 */
package com.ixrenix.trade.b;

public class DialogCallback {

	public void onConfirm() {
	}
	
	public void onNegative() {
    }

}
