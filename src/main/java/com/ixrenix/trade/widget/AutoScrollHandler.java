/*
 * Runs the image pager's auto scroll loop: message 0 advances one page and posts itself again
 * after 3000 ms, and message 1 cancels the pending advance.
 */
package com.ixrenix.trade.widget;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final ImagePager pager;

    AutoScrollHandler(final ImagePager source) {
        this.pager = source;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (pager.autoScrollHandler.hasMessages(0))
                    pager.autoScrollHandler.removeMessages(0);
                // In cycle mode getCurrentItem gives the real index and setCurrentItem adds one
                // back, so from the last of three images (raw 3) this moves to raw 4, the tail
                // copy, which the cycle listener then swaps for raw 1.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                pager.autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
                break;

            case 1:
                pager.autoScrollHandler.removeMessages(0);
                break;
        }
    }

}
