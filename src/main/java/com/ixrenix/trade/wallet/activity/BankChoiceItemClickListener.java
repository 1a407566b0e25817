/*
 * Returns the tapped bank to the screen that launched this picker: the row's bank name and id go
 * into a result intent, which is set as RESULT_OK before the picker closes.
 */
package com.ixrenix.trade.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BankChoiceItemClickListener implements
		AdapterView.OnItemClickListener {
	final ChoiceBankActivity activity;
	BankChoiceItemClickListener(ChoiceBankActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The id is sent as a string, so the receiver reads both extras as strings; the position
		// indexes bankList directly.
		this.activity.intent = new Intent();
		this.activity.intent.putExtra("bankname",
				this.activity.bankList.get(position)
						.getBankName());
		this.activity.intent.putExtra("bankid",
				"" + this.activity.bankList.get(position)
						.getId());
		this.activity.setResult(Activity.RESULT_OK, this.activity.intent);
		this.activity.finish();
	}

}
