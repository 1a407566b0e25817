/*
 * Wraps a user adapter so that paging loops. With more than one real page, CycleAdapter places a
 * copy of the last page before the first and a copy of the first after the last, giving count + 2
 * positions. The public item methods shift by one between real and wrapper positions, while the
 * raw methods skip that shift for the internal listener and the reposition task. The user's
 * adapter and listener are only stored in fields that those helpers read.
 */
package com.ixrenix.trade.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

public class CycleViewPager extends ViewPager {
    PagerAdapter cycleAdapter = new CycleAdapter(this);

    PagerAdapter adapter;
    ViewPager.OnPageChangeListener pageChangeListener;

    public CycleViewPager(Context context) {
        super(context);
        initPager();
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPager();
    }

    /**
     * Maps a wrapper position to a real one: with 3 real pages, 0 maps to 2, 1 to 3 map to 0 to 2,
     * and 4 maps to 0; without cycling the position is returned unchanged.
     */
    final int toRealPosition(int position) {
        if (isCycleEnabled()) {
            if (position == 0)
                position = adapter.getCount() - 1;
            else if (position > adapter.getCount())
                position = 0;
            else
                position -= 1;
        }
        return position;
    }

    final boolean isEdgePosition(int position) {
        return isCycleEnabled()
                && (position == 0 || position == cycleAdapter.getCount() - 1);
    }

    private void initPager() {
        super.setAdapter(cycleAdapter);
        super.setOnPageChangeListener(internalPageListener);
    }

    /**
     * A single page or no adapter turns cycling off, so no edge copies are added and positions are
     * not shifted.
     */
    final boolean isCycleEnabled() {
        return adapter != null && adapter.getCount() > 1;
    }

    @Override
    public int getCurrentItem() {
        return toRealPosition(super.getCurrentItem());
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // refresh the wrapping adapter before moving, so the pager knows the new count
        cycleAdapter.notifyDataSetChanged();
        if (isCycleEnabled()) {
            super.setCurrentItem(1);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(isCycleEnabled() ? (item + 1) : item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(isCycleEnabled() ? (item + 1) : item, smoothScroll);
    }

    private ViewPager.OnPageChangeListener internalPageListener = new CycleChangeListener(this);

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    // Sets the position in the wrapping adapter, without the cycle shift
    final void setRawCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    // Position in the wrapping adapter, without the cycle shift
    final int getRawCurrentItem() {
        return super.getCurrentItem();
    }

}
