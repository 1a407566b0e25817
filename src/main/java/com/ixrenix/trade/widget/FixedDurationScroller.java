/*
 * Makes every scroll last the duration stored here, 1500 ms unless set, because both startScroll
 * overloads ignore the caller's duration and so replace the one ViewPager computes.
 */
package com.ixrenix.trade.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    private int duration = 1500;
    final ImagePager pager;

    public FixedDurationScroller(final ImagePager p, Context context, Interpolator interpolator) {
        super(context, interpolator);
        pager = p;
    }


    /**
     * Applies to scrolls started after the call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
