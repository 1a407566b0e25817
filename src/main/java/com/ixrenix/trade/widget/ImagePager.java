/*
 * Builds an auto-scrolling, looping pager from an array of drawable ids: setViews stores the ids
 * and installs an adapter that turns each id into a stretched ImageView. At construction it swaps
 * in a 400 ms scroller and keeps three pages on each side alive. It also registers
 * ImagePageChangeListener through the cycling layer and starts the first 3000 ms advance. The
 * user's listener is held here and receives real page indices.
 */
package com.ixrenix.trade.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

public class ImagePager extends CycleViewPager {
    private PagerAdapter adapter = new ImagePagerAdapter(this);
    int[] imageResIds;
    private final int startValue = 0;
    private final int stepValue = 1;
    private ViewPager.OnPageChangeListener internalPageListener = new ImagePageChangeListener(this);
    ViewPager.OnPageChangeListener pageChangeListener;

    Handler autoScrollHandler = new AutoScrollHandler(this);

    @Override
    public Handler getHandler() {
        return autoScrollHandler;
    }

    public void setHandler(final Handler handler) {
        this.autoScrollHandler = handler;
    }

    public ImagePager(Context context) {
        super(context);
        initPager();
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPager();
    }

    private void initPager() {
        try {
            // replace the pager's scroller to get a fixed scroll duration
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(this,
                    getContext(), new DecelerateInterpolator());
            mField.set(this, scroller);
            scroller.setDuration(400);
        } catch (Exception ignore) {
        }
        setOffscreenPageLimit(3);
        // Going through CycleViewPager stores this listener as its page listener, so events arrive
        // already shifted to real indices.
        super.setOnPageChangeListener(internalPageListener);

        autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setViews(final int[] resIds) {
        this.imageResIds = resIds;
        setAdapter(adapter);
    }

}
