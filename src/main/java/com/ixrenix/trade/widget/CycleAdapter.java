package com.ixrenix.trade.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the real adapter, adding an edge copy at each end. With 3 real pages it reports 5.
 */
class CycleAdapter extends PagerAdapter {
    private View headView, tailView;
    final CycleViewPager pager;

    CycleAdapter(CycleViewPager p) {
        pager = p;
    }

    // item position lookup, delegated to the wrapped adapter
    @Override
    public int getItemPosition(Object object) {
        return pager.adapter.getItemPosition(object);
    }

    // creates the page for a position, reusing cached copies of the first and last pages
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (pager.isCycleEnabled()) {
            if (position == 1) {
                // Reuses the cached copy only when it is not already attached.
                if (headView != null && container.indexOfChild(headView) == -1)
                    view = headView;

                // Creating real page 1 also prepares a fresh copy of the last page for wrapper 0.
                if (tailView == null || container.indexOfChild(tailView) != -1)
                    tailView = (View) pager.adapter.instantiateItem(container,
                            pager.adapter.getCount() - 1);
            } else if (position == getCount() - 2) {
                if (tailView != null && container.indexOfChild(tailView) == -1)
                    view = tailView;

                // Likewise, creating the last real page prepares a copy of page 0 for the trailing
                // edge.
                if (headView == null || container.indexOfChild(headView) != -1)
                    headView = (View) pager.adapter.instantiateItem(container,
                            0);
            }
        }

        if (view == null)
            view = (View) pager.adapter.instantiateItem(container,
                    pager.toRealPosition(position));
        else
            container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // page count, with one extra page at each end when cycling
    @Override
    public int getCount() {
        return pager.isCycleEnabled() ? pager.adapter.getCount() + 2
                : pager.adapter != null ? pager.adapter.getCount() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The edge copies are not owned by the real adapter, so they are never handed to it as
        // the primary item.
        if (pager.isEdgePosition(position))
            return;
        pager.adapter.setPrimaryItem(container, pager.toRealPosition(position),
                object);
    }

}
