/*
 * Turns a view click on the negative button into a DialogInterface callback with BUTTON_NEGATIVE.
 * The listener is read from the builder at click time.
 */
package com.ixrenix.trade.hallcoin.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements View.OnClickListener{

	final DialogBuilder builder;
	final InputDialog dialog;

	NegativeButtonListener(final DialogBuilder builder,final InputDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v){
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}

}
