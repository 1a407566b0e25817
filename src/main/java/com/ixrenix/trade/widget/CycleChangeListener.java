/*
 * Sits between ViewPager and the cycling pager's listener. It forwards events with positions
 * shifted to real indices and hides events on the two edge copies. Once a scroll settles on an
 * edge copy, it posts a task that jumps to the matching real page.
 */
package com.ixrenix.trade.widget;

import android.os.Handler;
import android.support.v4.view.ViewPager;

class CycleChangeListener implements ViewPager.OnPageChangeListener {
    Handler handler;
    final CycleViewPager pager;

    CycleChangeListener(CycleViewPager pager) {
        this.pager = pager;
        this.handler = new Handler();
    }

    // page selected
    @Override
    public void onPageSelected(int position) {
        // Selecting an edge copy is not reported; the real page it mirrors is reported after the
        // jump instead, when the base pager selects it.
        if ((this.pager.pageChangeListener != null)
                && (!this.pager.isEdgePosition(position)))
            this.pager.pageChangeListener.onPageSelected(pager
                    .toRealPosition(position));
    }

    // page scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if ((this.pager.pageChangeListener != null)
                && (!this.pager.isEdgePosition(position)))
            this.pager.pageChangeListener.onPageScrolled(
                    this.pager.toRealPosition(position), positionOffset,
                    positionOffsetPixels);
        // Offset 0 means the pager rests exactly on position, and posting runs the jump after this
        // scroll callback has returned rather than inside it.
        if ((this.pager.isCycleEnabled()) && (positionOffset == 0.0F))
            this.handler.post(new CycleRepositionTask(this, position));
    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {
        if ((this.pager.pageChangeListener != null)
                && (!this.pager
                .isEdgePosition(this.pager.getRawCurrentItem())))
            this.pager.pageChangeListener.onPageScrollStateChanged(state);
    }
}
