/*
 * Returns the tapped lever type to the caller with RESULT_OK (-1): its shortname, its id as
 * "coinid" and its name as "strname". The screen then closes.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.newadd.model.ChargeCoinModel;

class ChoiceLeverTypeItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChoiceLeverTypeActivity activity;
  
  ChoiceLeverTypeItemClickListener(ChoiceLeverTypeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    intent.putExtra("shortname", ((ChargeCoinModel)this.activity.leverTypes.get(position)).getShortname());
    intent.putExtra("coinid", ((ChargeCoinModel)this.activity.leverTypes.get(position)).getId());
    // Only the name is concatenated with "", so a null name arrives as the text "null". The other
    // two extras keep their getters' types.
    intent.putExtra("strname", "" + ((ChargeCoinModel)this.activity.leverTypes.get(position)).getName());
    this.activity.setResult(-1, intent);
    this.activity.finish();
  }
}
