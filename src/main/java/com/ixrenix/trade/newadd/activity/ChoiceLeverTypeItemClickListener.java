package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.newadd.model.ChargeCoinModel;

/**
 * Returns the chosen entry's shortname, id and name to the caller with RESULT_OK.
 */
class ChoiceLeverTypeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChoiceLeverTypeActivity activity;
  
  ChoiceLeverTypeItemClickListener(ChoiceLeverTypeActivity paramChoiceLeverTypeActivity)
  {
    this.activity = paramChoiceLeverTypeActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("shortname", ((ChargeCoinModel)this.activity.leverTypes.get(paramInt)).getShortname());
    localIntent.putExtra("coinid", ((ChargeCoinModel)this.activity.leverTypes.get(paramInt)).getId());
    // The name goes through "" concatenation, so null arrives as "null"; shortname is passed as
    // is.
    localIntent.putExtra("strname", "" + ((ChargeCoinModel)this.activity.leverTypes.get(paramInt)).getName());
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}
