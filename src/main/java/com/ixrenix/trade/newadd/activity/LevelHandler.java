/*
 * Applies LevelInfoSuccessListener's result on the level screen. On code 10000 it reads levelMsg,
 * which the listener filled before sending, and does not read the bundle. Codes 10002 and 10005
 * show exit_tip and log out; other codes toast resultMsg. Only what 0 is handled; other what
 * values just dismiss loading.
 */
package com.ixrenix.trade.newadd.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

/**
 * Shows the VIP level, badge, score and first-recharge status from levelMsg.
 */
class LevelHandler
  extends Handler
{
  final LevelActivity activity;
  
  LevelHandler(LevelActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    this.activity.dismissLoading();
    switch (msg.what)
    {
    case 0: 
      Bundle bundle = msg.getData();
      if (bundle.getInt("resultCode") == 10000)
      {
        // Level 3, for example, shows as "VIP3".
        this.activity.scoreText.setText("VIP" + this.activity.levelMsg.getFlevel());
        // badge image for the current VIP level
        Drawable drawable;
        // Levels 0 to 6 each have their own badge. A level outside that range, such as 7 or -1,
        // gets the vip_0 badge.
        switch (this.activity.levelMsg.getFlevel())
        {
        case 0: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_0);
          break;
        case 1: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_1);
          break;
        case 2: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_2);
          break;
        case 3: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_3);
          break;
        case 4: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_4);
          break;
        case 5: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_5);
          break;
        case 6: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_6);
          break;
        default: 
          drawable = this.activity.getResources().getDrawable(R.mipmap.vip_0);
          break;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the badge would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.scoreText.setCompoundDrawables(drawable, null, null, null);
        this.activity.rewardText.setText(" / " + this.activity.levelMsg.getFscore());
        // firstcharge 1 marks the first recharge as completed. Any other value shows
        // firstRechargeHtml as formatted text.
        if (this.activity.levelMsg.getFirstcharge() == 1) {
          this.activity.setCompletedStatus(this.activity.firstRechargeText);
        } else {
          this.activity.firstRechargeText.setText(this.activity.toHtml(this.activity.firstRechargeHtml));
        }
      }
      else if ((bundle.getInt("resultCode") == 10002) || (bundle.getInt("resultCode") == 10005))
      {
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      else
      {
        ToastUtil.showToast(this.activity.context, bundle.getString("resultMsg"));
      }
      break;
    default: 
      break;
    }
  }
}
