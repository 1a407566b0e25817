/*
 * Keeps the tab row in step with the ViewPager. A settled page selects its tab (0 apply, 1
 * current, 2 history), and scrolling slides cursorImage along.
 */
package com.ixrenix.trade.newadd.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class LeverApplyPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final LeverApplyActivity activity;
  
  LeverApplyPageChangeListener(LeverApplyActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageSelected(int position)
  {
    switch (position)
    {
    case 0: 
      this.activity.selectTab(this.activity.applyTabIndex);
      break;
    case 1: 
      this.activity.selectTab(this.activity.currentTabIndex);
      break;
    case 2: 
      this.activity.selectTab(this.activity.historyTabIndex);
      break;
    default: 
      break;
    }
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // move the tab cursor along with the page scroll (three tabs)
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.activity.cursorImage.getLayoutParams();
    // The margin follows the fractional page position. With screenWidth 1080 at position 1 and
    // offset 0.5, it is (1.5 × 1080) / 3 = 540 px, truncated to int.
    params.leftMargin = ((int)((position + positionOffset) * this.activity.screenWidth / 3.0F));
    this.activity.cursorImage.setLayoutParams(params);
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
}
