/*
 * Callback that FractionTranslateLayout calls after each setFractionX with the new fraction.
 */
package com.ixrenix.trade.widget;

public interface OnLayoutTranslateListener {
	void onTranslate(FractionTranslateLayout layout, float fractionX);
}
