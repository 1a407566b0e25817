/*
 * Shows the bank list handed over in the starting intent and marks one entry as selected; item
 * clicks go to a listener that receives this activity. When the list is absent or empty, no
 * adapter or click listener is set and nothing is shown.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.wallet.adapter.BankAdapter;
import com.ixrenix.trade.wallet.model.BankInfosModel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBankActivity extends BaseActivity {

    private Context context;

    private ListView listView;

    List<BankInfosModel> bankList;

    private BankAdapter adapter;

    private int selectedIndex = 0;

    Intent intent;

    private void initViews() {
        super.setTitle(getResources().getString(R.string.cashing_field_bank_name));
        listView = (ListView) findViewById(R.id.lv_bank);

        bankList = new ArrayList<BankInfosModel>();
        Intent intent = getIntent();
        // The "bankid" extra is a string parsed as an int index; a non-numeric value throws
        // NumberFormatException, and without the extra index 0 is selected.
        if (intent.getStringExtra("bankid") != null) {
            selectedIndex = Integer.parseInt(intent.getStringExtra("bankid"));
        }
        // Replaces the empty list created above with the serialized "data" extra, which may be
        // null.
        bankList = (List<BankInfosModel>) intent.getSerializableExtra("data");
        if (bankList != null && bankList.size() != 0) {
            adapter = new BankAdapter(context, bankList, selectedIndex);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new BankChoiceItemClickListener(this));

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_bank);
        // Set before initViews because the adapter is built with it.
        context = this;
        initViews();
    }
}
