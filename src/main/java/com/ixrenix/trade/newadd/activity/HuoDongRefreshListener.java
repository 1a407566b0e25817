/*
 * Drives paging for the pull-to-refresh list. Pulling down starts again at page 1 with an empty
 * list, and pulling up asks for the next page. HuoDongSuccessListener appends the results.
 */
package com.ixrenix.trade.newadd.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HuoDongRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final HuoDongActivity activity;
  
  HuoDongRefreshListener(HuoDongActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // Clearing before the request keeps the new page 1 rows from being appended after the old
    // ones, and the redraw drops the old rows at once.
    this.activity.activities.clear();
    this.activity.activityAdapter.notifyDataSetChanged();
    this.activity.currentPage = 1;
    this.activity.addToQueue(this.activity.requestActivities(1));
  }
  
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // The page number rises before the request is built; a failed page takes it back (HuoDongErrorListener,
    // HuoDongSuccessListener).
    this.activity.currentPage = (1 + this.activity.currentPage);
    this.activity.addToQueue(this.activity.requestActivities(this.activity.currentPage));
  }
}
