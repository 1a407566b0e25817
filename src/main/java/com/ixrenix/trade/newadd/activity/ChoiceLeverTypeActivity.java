/*
 * Lists the lever coin types passed in as a serialized list under the "data" extra, using
 * ChargeCoinAdapter, and sends row taps to ChoiceLeverTypeItemClickListener.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.newadd.adapter.ChargeCoinAdapter;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择杠杆币种
 */
public class ChoiceLeverTypeActivity extends BaseActivity {

    private ListView leverListView;

    private ChargeCoinAdapter leverAdapter;

    private Context context;
    //选择的列表Item
    private int selectedIndex = 0;
    List<ChargeCoinModel> leverTypes;

    private void initViews() {
        setTitle(getResources().getString(R.string.choice_coin_type));
        leverListView = (ListView) findViewById(R.id.list_question);
        leverTypes = new ArrayList<>();
        if (getIntent() != null) {
            // The cast is unchecked. If the extra is absent, this null replaces the empty list
            // made above.
            leverTypes = (List<ChargeCoinModel>) getIntent().getSerializableExtra("data");
        }
        // With a null or empty list, no adapter or click listener is set, so the list shows
        // nothing.
        if (leverTypes != null && leverTypes.size() != 0) {
            leverAdapter = new ChargeCoinAdapter(context, leverTypes);
            leverListView.setAdapter(leverAdapter);
            leverListView.setOnItemClickListener(new ChoiceLeverTypeItemClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_lever);
        context = this;
        initViews();
    }
}
