/*
 * Opens LeverReturnActivity for one lever record when its row button is tapped.
 * CurrentLeverApplyAdapter creates one per bind, carrying that row's model. The model travels as a
 * Serializable extra under the key "data", and the adapter's context both addresses the Intent and
 * starts it.
 */
package com.ixrenix.trade.newadd.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrenix.trade.newadd.activity.LeverReturnActivity;
import com.ixrenix.trade.newadd.model.CurrentLeverApplyModel;

class LeverReturnClickListener implements View.OnClickListener {
    final CurrentLeverApplyAdapter adapter;
    final CurrentLeverApplyModel model;

    LeverReturnClickListener(CurrentLeverApplyAdapter adapter, CurrentLeverApplyModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, LeverReturnActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity must read the extras with this same "data" key.
        bundle.putSerializable("data", model);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
