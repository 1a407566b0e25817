/*
 * Performs the non-animated jump from an edge copy back to its real page, posted by
 * CycleChangeListener.
 */
package com.ixrenix.trade.widget;

class CycleRepositionTask implements Runnable {
    final int position;
    final CycleChangeListener listener;

    CycleRepositionTask(CycleChangeListener listener,
                        int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * With three images the wrapper has 5 pages: resting on raw 0 jumps to (5 - 2) % 5 = 3, the
     * last real image, and resting on raw 4 jumps to raw 1.
     */
    @Override
    public void run() {
        // jump from an edge copy to the matching real page without animation
        if (this.position == 0)
            listener.pager.setRawCurrentItem(
                    (-2 + listener.pager.cycleAdapter.getCount())
                            % listener.pager.cycleAdapter.getCount(), false);
        else if (this.position == -1 + listener.pager.cycleAdapter.getCount())
            listener.pager.setRawCurrentItem(1, false);

    }

}
