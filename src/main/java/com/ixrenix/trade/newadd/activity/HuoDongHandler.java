/*
 * Applies results on the activity list screen. what 0 comes from HuoDongSuccessListener after a
 * page load, and what 1 from HuoDongActionSuccessListener after an action. Both treat 10000 as
 * success, codes 10002 and 10005 as a logout with exit_tip, and other codes as a resultMsg toast.
 * A successful action clears the list and requests page 1 again; that response comes back later as
 * what 0. Any other what ends the refresh and goes to ErrorToaster.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixrenix.trade.R;
import com.ixrenix.trade.error.ErrorToaster;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.ToastUtil;

class HuoDongHandler
  extends Handler
{
  final HuoDongActivity activity;
  
  HuoDongHandler(HuoDongActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // Runs first, so every message, known or not, clears the loading state.
    this.activity.dismissLoading();
    switch (msg.what)
    {
    case 0: 
      Bundle localBundle2 = msg.getData();
      // onRefreshComplete() runs both before and after the result branch.
      this.activity.activityListView.onRefreshComplete();
      if (localBundle2.getInt("resultCode") == 10000)
      {
        // HuoDongSuccessListener has already appended the rows; this only redraws them.
        this.activity.activityAdapter.notifyDataSetChanged();
      }
      else if ((localBundle2.getInt("resultCode") != 10002) && (localBundle2.getInt("resultCode") != 10005))
      {
        ToastUtil.showToast(this.activity.context, localBundle2.getString("resultMsg"));
      }
      else
      {
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      this.activity.activityListView.onRefreshComplete();
      break;
    case 1: 
      Bundle localBundle1 = msg.getData();
      if (localBundle1.getInt("resultCode") == 10000)
      {
        // The success listener has shown resultMsg; page 1 is reloaded into a cleared list.
        this.activity.activities.clear();
        this.activity.activityAdapter.notifyDataSetChanged();
        // currentPage is reset along with the list, so the next pull-up asks for page 2.
        this.activity.currentPage = 1;
        this.activity.addToQueue(this.activity.requestActivities(1));
      }
      else if ((localBundle1.getInt("resultCode") != 10002) && (localBundle1.getInt("resultCode") != 10005))
      {
        // HuoDongActionSuccessListener puts resultMsg into the bundle only for codes other than
        // 10000, which is the case on this branch.
        ToastUtil.showToast(this.activity.context, localBundle1.getString("resultMsg"));
      }
      else
      {
        ToastUtil.showToast(this.activity.context, this.activity.getResources().getString(R.string.exit_tip));
        SessionManager.getInstance().logout();
      }
      break;
    default: 
      // onRefreshComplete() also runs on errors so the pull-to-refresh view does not stay busy.
      this.activity.activityListView.onRefreshComplete();
      ErrorToaster.showErrorToast(this.activity.context, null, msg.what);
      break;
    }
  }
}
