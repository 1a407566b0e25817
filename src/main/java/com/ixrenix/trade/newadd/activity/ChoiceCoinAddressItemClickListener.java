package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.newadd.model.CoinAddressListModel;

/**
 * Returns the tapped address to the caller as the extra "address".
 */
class ChoiceCoinAddressItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChoiceCoinAddressActivity activity;
  
  ChoiceCoinAddressItemClickListener(ChoiceCoinAddressActivity paramChoiceCoinAddressActivity)
  {
    this.activity = paramChoiceCoinAddressActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // Concatenating with "" turns a null address into the text "null" instead of passing null.
    localIntent.putExtra("address", "" + ((CoinAddressListModel)this.activity.addresses.get(paramInt)).getAddress());
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}
