/*
 * Returns the tapped address to the calling activity as the "address" extra with RESULT_OK (-1),
 * then closes the picker.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.newadd.model.CoinAddressListModel;

class ChoiceCoinAddressItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChoiceCoinAddressActivity activity;
  
  ChoiceCoinAddressItemClickListener(ChoiceCoinAddressActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // position indexes addresses directly, so the adapter rows must follow that list's order.
    // String concatenation turns a null address into the text "null".
    intent.putExtra("address", "" + ((CoinAddressListModel)this.activity.addresses.get(position)).getAddress());
    this.activity.setResult(-1, intent);
    this.activity.finish();
  }
}
