/*
 * Opens the detail screen for a tapped record. The row position indexes questionList, and that
 * record's fid travels as the questionid extra of an Intent that is also stored in the activity's
 * intent field.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QARecordItemClickListener implements AdapterView.OnItemClickListener {
    final QARecordsAtivity activity;

    QARecordItemClickListener(QARecordsAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.intent = new Intent(activity.context, QADetailAtivity.class);
        activity.intent.putExtra("questionid", activity.questionList.get(i).getFid());
        activity.startActivity(activity.intent);

    }
}
