/*
 * Relays the cycling pager's page events, already shifted to real indices, to the ImagePager
 * user's listener. It also ties the auto scroll loop to the scroll state: dragging cancels the
 * pending advance, and returning to idle restarts the 3000 ms timer.
 */
package com.ixrenix.trade.widget;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePager pager;

    ImagePageChangeListener(final ImagePager source) {
        this.pager = source;
    }


    // page selected
    @Override
    public void onPageSelected(int position) {
        if (pager.pageChangeListener != null)
            pager.pageChangeListener.onPageSelected(position);
    }

    // page scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.pageChangeListener != null)
            pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.pageChangeListener != null)
            pager.pageChangeListener.onPageScrollStateChanged(state);

        switch (state) {
            // ViewPager's scroll states are 1 for dragging, 0 for idle and 2 for settling.
            case 1:
                // the user is dragging: stop auto scrolling
                pager.autoScrollHandler.sendEmptyMessage(1);
                break;

            case 0:
                // scrolling stopped: resume auto scrolling
                if (!pager.autoScrollHandler.hasMessages(0))
                    pager.autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
                break;

            // Settling leaves the loop as it is.
            case 2:
                break;
        }
    }

}
