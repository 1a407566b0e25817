/*
 * Opens an amount-and-password dialog for a tapped matters row, except the row at position 1. The
 * dialog's order button hands the row position to TransferDialogClickListener, which maps it to a
 * wallet item.
 */
package com.ixrenix.trade.wallet.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.dialog.InputDialogBuilder;

class MatterItemClickListener implements
		AdapterView.OnItemClickListener {
	final MgeFiclMattersActivity activity;
	MatterItemClickListener(MgeFiclMattersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != 1) {
			InputDialogBuilder dialogBuilder = new InputDialogBuilder(
					this.activity.context);
			dialogBuilder.setPositiveButton(
					this.activity.getResources().getString(R.string.order),
					new TransferDialogClickListener(this, position));
			dialogBuilder.create().show();
		}
	}
}
