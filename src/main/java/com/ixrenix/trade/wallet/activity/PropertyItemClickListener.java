/*
 * Item click listener for the property list with an empty body, so tapping a row does nothing.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;
import android.widget.AdapterView;

class PropertyItemClickListener implements
		AdapterView.OnItemClickListener {
	final PropertyActivity activity;
	PropertyItemClickListener(PropertyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
