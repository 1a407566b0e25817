/*
 * Opens VIPActivity from the level screen on click, with an Intent that carries no extras and asks
 * for no result.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;

class LevelVipClickListener
  implements View.OnClickListener
{
  final LevelActivity activity;
  
  LevelVipClickListener(LevelActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity.context, VIPActivity.class);
    this.activity.startActivity(intent);
  }
}
