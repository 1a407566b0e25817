package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens VIPActivity.
 */
class LevelVipClickListener
  implements View.OnClickListener
{
  final LevelActivity activity;
  
  LevelVipClickListener(LevelActivity paramLevelActivity)
  {
    this.activity = paramLevelActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, VIPActivity.class);
    this.activity.startActivity(localIntent);
  }
}
