/*
 * Returns the tapped bank card to whoever started BankListActivity for a result: it packs the
 * card's fields as extras, sets RESULT_OK and closes the list.
 */
package com.ixrenix.trade.charge.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {

    final BankListActivity activity;

    BankItemClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent();
        // Each value is appended to an empty string, so every extra is stored as a String,
        // including the int id; the receiver must read all four with getStringExtra.
        activity.intent.putExtra("id", "" + activity.banks.get(position).getId());
        activity.intent.putExtra("address", "" + activity.banks.get(position).getAddress());
        activity.intent.putExtra("bankname", "" + activity.banks.get(position).getBankname());
        activity.intent.putExtra("banknum", "" + activity.banks.get(position).getCardnum());
        activity.setResult(activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
