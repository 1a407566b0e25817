/*
 * Supplies one ImageView per entry of the pager's imageResIds, stretched to fill and bounded to
 * 1080 by 336 pixels; CycleAdapter calls it and adds the returned views to the container itself.
 */
package com.ixrenix.trade.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class ImagePagerAdapter extends PagerAdapter {

    final ImagePager pager;


    // creates the image page for a position
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(pager.getContext());

        // position is a real index from 0 to imageResIds.length - 1, as CycleAdapter passes it.
        imageView.setImageResource(pager.imageResIds[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setMaxHeight(336);
        imageView.setMaxWidth(1080);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    ImagePagerAdapter(ImagePager p) {
        this.pager = p;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    // page count
    @Override
    public int getCount() {
        // With no ids the count is 0, so CycleViewPager turns cycling off.
        return pager.imageResIds == null ? 0 : pager.imageResIds.length;
    }

}
