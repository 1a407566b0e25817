/*
 * Returns the tapped question type to the activity that started this picker, then closes the
 * picker.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuestionTypeItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionTypeActivity activity;

    QuestionTypeItemClickListener(QuestionTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
        activity.intent = new Intent();
        activity.intent.putExtra("question", activity.typeList.get(i).getValue());
        // The id goes out as a String, so the caller must read it with getStringExtra; the -1
        // passed to setResult equals Activity.RESULT_OK.
        activity.intent.putExtra("questionid", "" + activity.typeList.get(i).getId());
        activity.setResult(-1, activity.intent);
        activity.finish();

    }
}
