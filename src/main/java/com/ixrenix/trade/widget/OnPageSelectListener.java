/*
 * Callback that ImageFlipper's animation listener calls with the index of the child just shown.
 */
package com.ixrenix.trade.widget;

public interface OnPageSelectListener {

    void onPageSelected(int position);
}
