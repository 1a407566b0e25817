/*
 * Turns a view click on the positive button into a DialogInterface callback with BUTTON_POSITIVE.
 * The listener is read from the builder at click time.
 */
package com.ixrenix.trade.hallcoin.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener{

	final DialogBuilder builder;
	final InputDialog dialog;

	PositiveButtonListener(final DialogBuilder builder,final InputDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v){
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
