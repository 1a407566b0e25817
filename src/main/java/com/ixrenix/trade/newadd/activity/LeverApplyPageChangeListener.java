package com.ixrenix.trade.newadd.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * Keeps the tab highlight and cursor in step with the three-page ViewPager.
 */
class LeverApplyPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final LeverApplyActivity activity;
  
  LeverApplyPageChangeListener(LeverApplyActivity paramLeverApplyActivity)
  {
    this.activity = paramLeverApplyActivity;
  }
  
  @Override
  public void onPageSelected(int paramInt)
  {
    switch (paramInt)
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
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    // move the tab cursor along with the page scroll (three tabs)
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.activity.cursorImage.getLayoutParams();
    // The cursor moves by one third of the screen width per page; for example page 1 at offset 0.5
    // on a 1080 px screen gives 540.
    localLayoutParams.leftMargin = ((int)((paramInt1 + paramFloat) * this.activity.screenWidth / 3.0F));
    this.activity.cursorImage.setLayoutParams(localLayoutParams);
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
}
